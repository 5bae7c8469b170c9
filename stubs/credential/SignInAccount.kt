// Setting for the Credential Manager stand-in: the Google account that is signed in on this device (null: none).
package credential

object SignInAccount {
    const val DEFAULT_EMAIL = "tester@example.com"
    const val DEFAULT_NAME = "Tester"

    var email: String? = DEFAULT_EMAIL
    var name: String = DEFAULT_NAME
}
