/*
 * Approves a tester through the repository, switches to TestersEmpty when the already shortened
 * list is empty, then navigates to the email step with both Play Store links.
 */
package app.tester.ui2

import app.nav.SendEmail
import com.talretix.tester.model.Tester

@Suppress("SpellCheckingInspection")
internal suspend fun TesterViewModel.approveTester(
    tester: Tester,
    testers: TestersLoaded
) {
    analytics.logEvent("approve_tester", null)
    testerRepo.approve(tester)

    if (testers.testers.isEmpty()) {
        uiState.value = TestersEmpty
    }

    navigate(
        SendEmail(
            email = tester.email,
            appUrl = "https://play.google.com/store/apps/details?id=${this.appId}",
            webUrl = "https://play.google.com/apps/testing/${this.appId}"
        )
    )
}
