// androidx.versionedparcelable's ParcelImpl read from a parcel (its Parcel constructor is protected).
package wrapper

import android.os.Parcel
import androidx.versionedparcelable.ParcelImpl

class ParcelWrapper(parcel: Parcel) : ParcelImpl(parcel)
