// Kotlin's CharSequence.isBlank under the merged name the compiled copies use.
package V8

object e_2 {
    fun r0(text: CharSequence): Boolean = text.isBlank()
}
