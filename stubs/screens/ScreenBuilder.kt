// The holder that ui/screen/ScreenEntries.kt gives the compiled-form MenuScreen entry, as the copies call it.
package screens

object ScreenBuilder
