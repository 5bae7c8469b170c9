package menus

typealias Menu = app.ui.MenuAction
typealias MenuItem = app.ui.MenuAction
