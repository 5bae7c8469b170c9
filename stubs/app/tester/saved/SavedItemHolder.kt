// runtime-saveable's SaveableStateHolder under the name the copied NavHost content uses.
package app.tester.saved

typealias SavedItemHolder = androidx.compose.runtime.saveable.SaveableStateHolder
