package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelInfo extends J4.a_2 {
    public static final Parcelable.Creator<ParcelInfo> CREATOR = new B4.c_2(4);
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
        // Each field is preceded by j0 with its field number and byte size. The int and both
        // booleans use 4 and the long uses 8, so numbers 1 to 4 must match the reader.
        int start = p9.d_2.f0(20293, parcel);
        p9.d_2.j0(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        p9.d_2.j0(parcel, 2, 4);
        // Booleans are written as int 1 or 0.
        parcel.writeInt(this.enabled ? 1 : 0);
        p9.d_2.j0(parcel, 3, 8);
        parcel.writeLong(this.timestamp);
        p9.d_2.j0(parcel, 4, 4);
        parcel.writeInt(this.active ? 1 : 0);
        // Closes the block begun by f0, using its returned start position.
        p9.d_2.i0(start, parcel);
    }
}
