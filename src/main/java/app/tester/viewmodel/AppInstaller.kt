package app.tester.viewmodel

import com.talretix.tester.model.Tester
import com.talretix.tester.model.User

/**
 * Credits the configured per-install points to the user, then marks the tester applied. The point
 * update always runs first.
 */
class AppInstaller(
    private val viewModel: TesterViewModel,
    private val user: User,
    private val tester: Tester
) {
    suspend fun install() {
        viewModel.analytics.log("install_app", null)
        // Add earned points for installing
        val installPoint = viewModel.configRepository.pointPerInstall.value
        // For example, 120 held plus 10 per install stores 130. The copy keeps every other user
        // field.
        val newPoint = user.point + installPoint
        viewModel.userRepository.update(user.copy(point = newPoint))
        // Mark the tester as applied
        viewModel.dataSource.applyTester(tester.copy(applied = true))
    }
}
