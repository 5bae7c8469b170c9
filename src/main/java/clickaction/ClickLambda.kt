package clickaction

typealias ClickLambda = app.tester.viewmodel.PopupAction
