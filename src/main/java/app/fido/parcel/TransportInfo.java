/*
 * Holds a version, label and count and writes them as one tagged parcel object with field ids 1, 2
 * and 3, the same ids that ParcelCreator kind 2 reads back into the three-argument constructor.
 */
package app.fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import writer.ParcelWriter;

public final class TransportInfo extends AbstractSafeParcelable {

   public static final Parcelable.Creator<TransportInfo> CREATOR = new ParcelCreator(2);

   public final int version;

   public final String label;

   public final int count;

   public TransportInfo(int version, String label, int count) {
      this.version = version;
      this.label = label;
      this.count = count;
   }

   /**
    * Always records version 1.
    */
   public TransportInfo(String label, int count) {
      this.version = 1;
      this.label = label;
      this.count = count;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = ParcelWriter.beginObject(20293, parcel);
      // Each int field gets its id header first, so the reader can match the id or skip the field.
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.version);
      ParcelWriter.writeString(parcel, 2, this.label, false);
      ParcelWriter.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.count);
      ParcelWriter.finishObject(start, parcel);
   }
}
