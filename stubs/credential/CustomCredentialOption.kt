// androidx.credentials' GetCustomCredentialOption as the copied Google-ID option calls its super constructor
// (requestData, candidateQueryData, autoSelect, allowedProviders, priority): the type is the Google ID token's and a
// system provider is required, as in googleid's own option.
package credential

import android.content.ComponentName
import android.os.Bundle
import androidx.credentials.GetCustomCredentialOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

open class CustomCredentialOption(
    requestData: Bundle,
    candidateQueryData: Bundle,
    isAutoSelectAllowed: Boolean,
    allowedProviders: Set<ComponentName>,
    typePriorityHint: Int,
) : GetCustomCredentialOption(
    GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, requestData, candidateQueryData,
    true, isAutoSelectAllowed, allowedProviders, typePriorityHint,
)
