package app.tester.ui.lists

typealias ListItemKey = app.lists.ItemKeyProvider
