package app.dialogs

typealias CombinedAction = ClickAction
