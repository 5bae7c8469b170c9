package app.viewmodel

typealias TesterViewModel = app.tester.ui.AppViewModel
