package navigation

typealias NavPage = app.nav.NavPage
typealias PopUpBuilder = app.nav.NavigationHandler
