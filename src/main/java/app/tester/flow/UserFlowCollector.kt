package app.tester.flow

typealias UserFlowCollector = app.ui.UserStateCallback
