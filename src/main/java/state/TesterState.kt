package state

typealias TesterState = app.tester.state.TesterState
