// Dagger's Provider under the name the copied components use.
package R7

fun interface c_2 : dagger.internal.Provider<Any?> {
    override fun get(): Any?
}
