// Stand-in for an R8-merged SafeParcel creator of play-services; kind 4 reads app/parcel/ParcelInfo.
package reader

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelInfo

/** Fields 1 int, 2 boolean, 3 long, 4 boolean. */
@Suppress("UNCHECKED_CAST")
class SafeParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    /**
     * Ignores kind, unlike the merged creator it imitates, where kind picks the type read: every
     * kind builds a ParcelInfo here.
     */
    override fun createFromParcel(parcel: Parcel): T {
        val end = ParcelReader.readHeader(parcel)
        var versionCode = 0
        var enabled = false
        var timestamp = 0L
        var active = false
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header and 0xFFFF) {
                1 -> versionCode = ParcelReader.readInt(header, parcel)
                2 -> enabled = ParcelReader.readBoolean(header, parcel)
                3 -> timestamp = ParcelReader.readLong(header, parcel)
                4 -> active = ParcelReader.readBoolean(header, parcel)
                else -> ParcelReader.skipField(header, parcel)
            }
        }
        ParcelReader.ensureAtEnd(end, parcel)
        return ParcelInfo(versionCode, enabled, timestamp, active) as T
    }

    override fun newArray(size: Int) = arrayOfNulls<ParcelInfo>(size) as Array<T?>
}
