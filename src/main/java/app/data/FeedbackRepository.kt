package app.data

typealias FeedbackRepository = app.settings.SettingsRepository
