package app.navigation

typealias NavigationEvent = app.nav.NavPage
