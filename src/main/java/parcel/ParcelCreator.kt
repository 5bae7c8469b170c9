package parcel

import android.os.Parcel
import android.os.Parcelable
import com.talretix.tester.model.App
import com.talretix.tester.model.Post

/**
 * The creators the parcelize plugin would generate for the models: kind 1 reads what App writes,
 * kind 2 what Post writes.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T = when (kind) {
        1 -> App(
            source.str(), source.str(), source.str(), source.str(), source.str(), source.str(),
            source.readLong(), source.readLong(), source.str()
        )
        else -> Post(source.str(), source.str(), source.str(), source.str(), source.str(), source.readInt(), source.readLong())
    } as T

    override fun newArray(size: Int): Array<T?> =
        (if (kind == 1) arrayOfNulls<App>(size) else arrayOfNulls<Post>(size)) as Array<T?>

    private fun Parcel.str(): String = readString() ?: ""
}
