// Reads the fragment manager's saved states with androidx.fragment's own readers, which are package-private, for the
// copies' state.* wrappers.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public final class FragmentStateReader {
    public static Parcelable record(Parcel parcel) {
        return BackStackRecordState.CREATOR.createFromParcel(parcel);
    }

    public static Parcelable stack(Parcel parcel) {
        return BackStackState.CREATOR.createFromParcel(parcel);
    }

    public static Parcelable item(Parcel parcel) {
        return FragmentState.CREATOR.createFromParcel(parcel);
    }
}
