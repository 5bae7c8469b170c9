// play-services' SafeParcelReader under the copies' member names (argument order (header, parcel) as they call it);
// app/parcel2 calls some members by second names (finishHeader, readIntField, ...).
package reader

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as R

object ParcelReader {
    // the end of the object whose header starts here (SafeParcelReader.validateObjectHeader)
    @JvmStatic fun readHeader(parcel: Parcel): Int = R.validateObjectHeader(parcel)
    @JvmStatic fun ensureAtEnd(end: Int, parcel: Parcel) = R.ensureAtEnd(parcel, end)
    @JvmStatic fun skipField(header: Int, parcel: Parcel) = R.skipUnknownField(parcel, header)
    @JvmStatic fun readSize(header: Int, parcel: Parcel): Int = R.readSize(parcel, header)
    @JvmStatic fun readInt(header: Int, parcel: Parcel): Int = R.readInt(parcel, header)
    @JvmStatic fun readLong(header: Int, parcel: Parcel): Long = R.readLong(parcel, header)
    @JvmStatic fun readBoolean(header: Int, parcel: Parcel): Boolean = R.readBoolean(parcel, header)
    @JvmStatic fun readString(header: Int, parcel: Parcel): String? = R.createString(parcel, header)
    @JvmStatic fun readByteArray(header: Int, parcel: Parcel): ByteArray? = R.createByteArray(parcel, header)
    @JvmStatic fun readBooleanObject(header: Int, parcel: Parcel): Boolean? = R.readBooleanObject(parcel, header)
    @JvmStatic fun readIntegerObject(header: Int, parcel: Parcel): Int? = R.readIntegerObject(parcel, header)
    @JvmStatic fun readLongObject(header: Int, parcel: Parcel): Long? = R.readLongObject(parcel, header)
    @JvmStatic fun readDoubleObject(header: Int, parcel: Parcel): Double? = R.readDoubleObject(parcel, header)
    @JvmStatic fun <T> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        R.createTypedList(parcel, header, creator)

    // SafeParcelReader.createParcelable, without its Parcelable bound: the copies' read-only stand-ins aren't Parcelable.
    @JvmStatic fun <T> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? {
        val size = R.readSize(parcel, header)
        if (size == 0) return null
        val start = parcel.dataPosition()
        return creator.createFromParcel(parcel).also { parcel.setDataPosition(start + size) }
    }

    // app/parcel2's names
    fun finishHeader(end: Int, parcel: Parcel) = ensureAtEnd(end, parcel)
    fun readIntField(header: Int, parcel: Parcel) = readInt(header, parcel)
    fun readLongField(header: Int, parcel: Parcel) = readLong(header, parcel)
    fun readBooleanField(header: Int, parcel: Parcel) = readBoolean(header, parcel)
    fun readSizeField(header: Int, parcel: Parcel) = readSize(header, parcel)

    // the size check of SafeParcelReader.readShort (private there)
    fun assertSize(parcel: Parcel, header: Int, expected: Int) {
        val size = R.readSize(parcel, header)
        if (size != expected) {
            throw R.ParseException("Expected size $expected got $size (0x${Integer.toHexString(size)})", parcel)
        }
    }
}
