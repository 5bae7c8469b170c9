package app.tester.viewmodel

class OwnerUserLoader(private val viewModel: TesterViewModel) {
    /**
     * Replaces userState with the user fetched for the app's ownerId.
     */
    suspend fun load() {
        viewModel.userState.value =
            viewModel.userDataSource.getUser(viewModel.app.ownerId)
    }
}
