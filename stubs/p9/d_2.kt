// An R8-merged holder of statics: SafeParcelWriter's begin/header/finish (f0, j0, i0) for app/parcel/ParcelInfo.java,
// and activity-compose's BackHandler in compiled form (a) for app/compose/ContentWrapper.kt.
package p9

import android.os.Parcel
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import writer.ParcelWriter

object d_2 {
    @JvmStatic fun f0(id: Int, parcel: Parcel): Int = ParcelWriter.beginObject(id, parcel)
    @JvmStatic fun j0(parcel: Parcel, id: Int, size: Int) = ParcelWriter.writeHeader(parcel, id, size)
    @JvmStatic fun i0(start: Int, parcel: Parcel) = ParcelWriter.finishObject(start, parcel)

    /** Bit 0 of [default] leaves enabled at true. */
    @Suppress("UNCHECKED_CAST")
    fun a(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, default: Int) =
        (@Composable { BackHandler(default and 1 != 0 || enabled, onBack) } as (Composer, Int) -> Unit)(composer, changed)
}
