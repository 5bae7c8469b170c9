// navigation's NavBackStackEntry under the name the copied NavHost content uses.
package app.tester.entry

typealias ListItemState = androidx.navigation.NavBackStackEntry
