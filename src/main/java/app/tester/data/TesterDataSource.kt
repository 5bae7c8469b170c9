package app.tester.data

typealias TesterDataSource = app.tester.TesterDataSource
