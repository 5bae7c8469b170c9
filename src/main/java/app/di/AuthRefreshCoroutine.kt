/*
 * Refreshes the profile on the repository's IO dispatcher and suspends until the refresh finishes.
 */
package app.di

import kotlinx.coroutines.withContext

internal suspend fun refreshAuth(viewModel: MainViewModel) {
    withContext(viewModel.authRepo.ioDispatcher) {
        viewModel.authRepo.refreshProfile()
    }
}
