package app.tester.viewmodel

class OwnerUserLoader(private val viewModel: TesterViewModel) {
    /**
     * Replaces ownerState with the user fetched for the app's ownerId.
     */
    suspend fun load() {
        viewModel.ownerState.value =
            viewModel.userDataSource.getUser(viewModel.app.ownerId)
    }
}
