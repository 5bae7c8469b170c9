package app.settings.state

/** The settings screen's dialog: none, or the deactivation confirm. */
sealed class SettingsState {
    object Idle : SettingsState()
    object DialogShown : SettingsState()
}
