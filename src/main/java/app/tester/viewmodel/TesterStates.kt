package app.tester.viewmodel

// The app-detail states under the names the loaders use.
typealias TesterState = app.tester.state.TesterState.Loaded
typealias NoTesterState = app.tester.state.TesterState.NoTester
typealias RepliesCountState = app.tester.state.TesterState.Count
