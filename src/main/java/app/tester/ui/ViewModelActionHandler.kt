/*
 * Runs one of nineteen click or dismiss actions, chosen by kind, against a view model whose type
 * depends on the kind: AppViewModel, TesterViewModel, RegisterAppViewModel, ProfileViewModel,
 * FeedbackViewModel, SettingsViewModel, AppUpdateHost or MainViewModel. Most kinds navigate or
 * reset a state value; kinds 2, 4 and 13 launch a coroutine in the view model's scope. If the kind
 * does not match the view model passed in, its cast throws.
 */
package app.tester.ui

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.feedback.FeedbackViewModel
import app.host.AppUpdateHost
import app.di.MainViewModel
import app.nav.BackRoute
import app.nav.EditProfilePage
import app.nav.FeedbackRoute
import app.nav.NavPage
import app.nav.PlayStoreRoute
import app.nav.RegisterAppPage
import app.nav.SignInPage
import app.profile.ProfileViewModel
import app.register.RegisterAppViewModel
import app.register.state.RegisterState
import app.settings.DeactivateCoroutine
import app.settings.SettingsViewModel
import app.settings.state.SettingsState
import app.tester.state.TesterState
import app.tester.viewmodel.CompleteTestCoroutine
import app.tester.viewmodel.InstallRewardCoroutine
import app.tester.viewmodel.TesterViewModel
import app.update.AppUpdateStatus
import kotlinx.coroutines.launch

class ViewModelActionHandler(
    private val kind: Int,
    private val viewModel: Any
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = viewModel as AppViewModel
                // Signed-out users go to sign-in; signed-in users go to the register page.
                if (vm.authRepo.userState.value == null) {
                    vm.navigate(SignInPage)
                } else {
                    vm.navigate(RegisterAppPage)
                }
            }
            1 -> {
                (viewModel as AppViewModel).fetch()
            }
            // The install reward is launched only when a user is signed in, the UI state is Loaded
            // with a tester, and that tester is not yet rewarded. Otherwise nothing happens, apart
            // from a log line when the tester is already rewarded.
            2 -> {
                val vm = viewModel as TesterViewModel
                val user = vm.authRepo.userState.value
                if (user != null) {
                    val currentState = vm.uiState.value as? TesterState.Loaded
                    if (currentState != null) {
                        val tester = currentState.tester
                        if (tester != null) {
                            if (tester.rewarded) {
                                Log.d(
                                    "AppViewModel",
                                    "[tester20] onClickInstallApp - already rewarded"
                                )
                            } else {
                                vm.viewModelScope.launch(
                                    block = InstallRewardCoroutine(vm, user, tester, null)
                                )
                            }
                        }
                    }
                }
            }
            3 -> {
                val vm = viewModel as TesterViewModel
                vm.navigate(FeedbackRoute(vm.getCurrentApp()))
            }
            // The store state goes to Loading and the UI state to Idle before
            // CompleteTestCoroutine is launched, so both are already set when the coroutine first
            // runs.
            4 -> {
                val vm = viewModel as TesterViewModel
                vm.storeState.value = TesterState.Loading
                vm.setState(TesterState.Idle)
                vm.viewModelScope.launch(
                    block = CompleteTestCoroutine(vm, null)
                )
            }
            // Kinds 5 and 6 both only set the store state to Loading.
            5 -> {
                val vm = viewModel as TesterViewModel
                vm.storeState.value = TesterState.Loading
            }
            6 -> {
                val vm = viewModel as TesterViewModel
                vm.storeState.value = TesterState.Loading
            }
            // Error is set only while the UI state is something other than Idle, so once kind 4
            // has set Idle, this leaves the store state alone.
            7 -> {
                val vm = viewModel as TesterViewModel
                if (vm.uiState.value != TesterState.Idle) {
                    vm.storeState.value = TesterState.Error
                }
            }
            // Kinds 8 and 10 both navigate back with a BackRoute that carries null.
            8 -> {
                val vm = viewModel as RegisterAppViewModel
                vm.navigate(BackRoute(null))
            }
            9 -> {
                (viewModel as RegisterAppViewModel).dialogState.value = RegisterState.Idle
            }
            10 -> {
                val vm = viewModel as RegisterAppViewModel
                vm.navigate(BackRoute(null))
            }
            11 -> {
                val vm = viewModel as ProfileViewModel
                // Signed-out users go to sign-in; signed-in users go to EditProfilePage.
                if (vm.authRepo.userState.value == null) {
                    vm.navigate(SignInPage)
                } else {
                    vm.navigate(EditProfilePage)
                }
            }
            12 -> {
                val vm = viewModel as FeedbackViewModel
                vm.navigate(FeedbackRoute(vm.app))
            }
            13 -> {
                val vm = viewModel as SettingsViewModel
                vm.viewModelScope.launch(
                    block = DeactivateCoroutine(vm, null)
                )
            }
            14 -> {
                (viewModel as SettingsViewModel).dialogState.value = SettingsState.Idle
            }
            // Kinds 15 and 16 do the same thing.
            15 -> {
                (viewModel as AppUpdateHost).dismissError()
            }
            16 -> {
                (viewModel as AppUpdateHost).dismissError()
            }
            // A ManualUpdate status, which is set when neither in-app update type is allowed,
            // sends the user to the Play Store page for this app's own package. Any other status
            // completes the in-app update and clears the status.
            17 -> {
                val vm = viewModel as MainViewModel
                if (vm.updateStatus.value == AppUpdateStatus.ManualUpdate) {
                    val packageName = vm.context.packageName
                    vm.navigate(PlayStoreRoute(packageName))
                } else {
                    vm.appUpdateManager.completeUpdate()
                    vm.updateStatus.value = null
                }
            }
            else -> {
                (viewModel as MainViewModel).updateStatus.value = null
            }
        }
    }
}
