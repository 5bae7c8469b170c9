/*
 * Navigation page carrying an app id and tester state, identified by type "testers".
 */
package app.nav

data class Testers(
    val appId: String,
    val testerState: String
) : NavPage {
    override val type: String get() = "testers"
}
