package app.tester.ui2

/** The testers screen's state: loading, no testers, or the loaded list ([TestersLoaded]). */
sealed class TestersState

object TestersIdle : TestersState()

object TestersEmpty : TestersState()
