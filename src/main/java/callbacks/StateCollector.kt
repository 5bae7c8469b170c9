package callbacks

typealias StateCollector = app.ui.UserStateCallback
