// Kotlin function types under the names the compiled copies use.
package N8

typealias a_2 = () -> Any?
typealias c_2 = (Any?) -> Any?
typealias e_2 = (Any?, Any?) -> Any?
typealias h_2 = (Any?, Any?, Any?, Any?, Any?) -> Any?

/** A three-argument function whose body is named f. */
interface f_2 : (Any?, Any?, Any?) -> Any? {
    fun f(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = f(p1, p2, p3)
}
