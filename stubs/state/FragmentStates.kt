// Stand-ins for androidx.fragment's saved states (package-private there), under app/fido's names.
package state

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentStateReader
import app.fido.parcel.ParcelCreator

// Each wraps the state the library's own reader reads; each CREATOR is the merged creator kind that reads it.
@Suppress("UNCHECKED_CAST")
private fun <T> creator(kind: Int) = ParcelCreator(kind) as Parcelable.Creator<T>

// BackStackRecordState
class RecordState(parcel: Parcel) {
    val state = FragmentStateReader.record(parcel)

    companion object { @JvmField val CREATOR = creator<RecordState>(3) }
}

// BackStackState
class StackState(parcel: Parcel) {
    val state = FragmentStateReader.stack(parcel)

    companion object { @JvmField val CREATOR = creator<StackState>(4) }
}

// FragmentState
class ItemState(parcel: Parcel) {
    val state = FragmentStateReader.item(parcel)
}

// FragmentManager.LaunchedFragmentInfo
class RequestEntry {
    @JvmField var name: String? = null
    @JvmField var code = 0

    companion object { @JvmField val CREATOR = creator<RequestEntry>(5) }
}

// FragmentManagerState
class SavedState {
    @JvmField var activeKeys: ArrayList<String>? = null
    @JvmField var addedKeys: ArrayList<String>? = null
    @JvmField var records: Array<RecordState>? = null
    @JvmField var index = 0
    @JvmField var primaryKey: String? = null
    @JvmField var stateKeys: ArrayList<String>? = null
    @JvmField var states: ArrayList<StackState>? = null
    @JvmField var requests: ArrayList<RequestEntry>? = null
}
