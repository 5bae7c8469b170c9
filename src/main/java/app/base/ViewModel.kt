package app.base

typealias ViewModel = BaseViewModel
