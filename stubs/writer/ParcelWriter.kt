// play-services' SafeParcelWriter under the copies' member names; writeHeader and beginObject with an explicit id are
// private in SafeParcelWriter, so they are written out here in its format.
package writer

import android.os.Parcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

object ParcelWriter {
    @JvmStatic fun beginObject(id: Int, parcel: Parcel): Int {
        parcel.writeInt(id or -65536)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    @JvmStatic fun writeHeader(parcel: Parcel, id: Int, size: Int) {
        if (size >= 65535) {
            parcel.writeInt(id or -65536)
            parcel.writeInt(size)
        } else {
            parcel.writeInt(id or (size shl 16))
        }
    }

    @JvmStatic fun writeString(parcel: Parcel, id: Int, value: String?, writeNull: Boolean) {
        if (value != null) SafeParcelWriter.writeString(parcel, id, value, writeNull) else if (writeNull) writeHeader(parcel, id, 0)
    }

    @JvmStatic fun finishObject(start: Int, parcel: Parcel) = SafeParcelWriter.finishObjectHeader(parcel, start)
}
