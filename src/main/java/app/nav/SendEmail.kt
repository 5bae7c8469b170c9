/*
 * Navigation page carrying an email address and two URLs, identified by type "email".
 */
package app.nav

data class SendEmail(
    val email: String,
    val appUrl: String,
    val webUrl: String,
) : NavPage {
    override val type: String
        get() = "email"
}
