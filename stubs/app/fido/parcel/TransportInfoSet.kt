// Stand-ins for play-services-base's StringToIntConverter and its converter wrapper (ParcelCreator kinds 1 and 0).
package app.fido.parcel

import android.os.Parcelable

class TransportInfoSet(@JvmField val version: Int, @JvmField val entries: List<*>?) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = ParcelCreator(1) as Parcelable.Creator<TransportInfoSet>
    }
}

class TransportInfoHolder(@JvmField val version: Int, @JvmField val converter: TransportInfoSet?)
