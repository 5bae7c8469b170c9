package app.ui.base

typealias BaseViewModel = app.base.BaseViewModel
