// googleid's (internal) request-bundle builder, handed on to the served GetGoogleIdOption, which builds the same bundle.
package parcel

import android.os.Bundle
import com.google.android.libraries.identity.googleid.GetGoogleIdOption

object ParcelReader {
    fun buildRequestBundle(serverClientId: String, filterByAuthorizedAccounts: Boolean, autoSelectEnabled: Boolean): Bundle =
        GetGoogleIdOption(serverClientId, null, filterByAuthorizedAccounts, null, null, false, autoSelectEnabled).requestData
}
