package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import reader.SafeParcelCreator;
import writer.ParcelWriter;

public final class ParcelInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelInfo> CREATOR = new SafeParcelCreator(4);
    public final boolean active;
    public final boolean enabled;
    public final long timestamp;
    public final int versionCode;

    public ParcelInfo(int versionCode, boolean enabled, long timestamp, boolean active) {
        this.versionCode = versionCode;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.active = active;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Each field is preceded by writeHeader with its field number and byte size. The int and both
        // booleans use 4 and the long uses 8, so numbers 1 to 4 must match the reader.
        int start = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // Booleans are written as int 1 or 0.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.active ? 1 : 0);
        // Closes the block begun by beginObject, using its returned start position.
        ParcelWriter.finishObject(start, parcel);
    }
}
