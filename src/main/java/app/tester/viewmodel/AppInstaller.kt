package app.tester.viewmodel

import com.talretix.tester.model.Tester
import com.talretix.tester.model.User
import kotlinx.coroutines.CoroutineScope

/**
 * Credits the configured per-install points to the user, then marks the tester rewarded. The point
 * update always runs first.
 */
class AppInstaller(
    private val viewModel: TesterViewModel,
    private val user: User,
    private val tester: Tester
) {
    suspend fun install() {
        viewModel.analytics.logEvent("install_app", null)
        // Add earned points for installing
        val installPoint = viewModel.configRepository.pointPerInstall.value
        // For example, 120 held plus 10 per install stores 130. The copy keeps every other user
        // field.
        val newPoint = user.point + installPoint
        viewModel.userDataSource.update(user.copy(point = newPoint))
        // The signed-in user's points are read from the profile state.
        viewModel.authRepo.refreshProfile()
        // Mark the tester as rewarded
        viewModel.dataSource.applyTester(tester.copy(rewarded = true))
    }
}

/** The install reward as a coroutine block (the trailing argument is the compiled form's completion). */
class InstallRewardCoroutine(
    private val viewModel: TesterViewModel,
    private val user: User,
    private val tester: Tester,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppInstaller(viewModel, user, tester).install()
}
