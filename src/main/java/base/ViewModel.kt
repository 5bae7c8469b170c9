package base

typealias ViewModel = app.base.BaseViewModel
