// googleid's (internal) request-bundle builder, handed on to the served GetGoogleIdOption, which builds the same bundle.
package credential

import android.os.Bundle
import com.google.android.libraries.identity.googleid.GetGoogleIdOption

object GoogleIdRequestData {
    fun toRequestDataBundle(serverClientId: String, filterByAuthorizedAccounts: Boolean, autoSelectEnabled: Boolean): Bundle =
        GetGoogleIdOption(serverClientId, null, filterByAuthorizedAccounts, null, null, false, autoSelectEnabled).requestData
}
