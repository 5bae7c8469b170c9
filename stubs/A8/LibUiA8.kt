// Stand-ins for stdlib types under the names the Java copies use (Java can't see typealiases).
package A8

/** A kotlin Lazy under this name. */
interface d_2<out T> : Lazy<T>

/** Thrown for an enum ordinal no branch handles. */
class b_2(val kind: Int) : NoWhenBranchMatchedException()
