package registration

/** The register form's state: the form takes a submission only while no dialog is up. */
typealias UiState = app.register.state.RegisterState
