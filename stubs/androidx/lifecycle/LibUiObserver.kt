// DefaultLifecycleObserver and LifecycleOwner under the names the Java copies use (Java can't see typealiases).
package androidx.lifecycle

/** The owner handed to an [e_2] observer. */
class v_2(owner: LifecycleOwner) : LifecycleOwner by owner

/** An observer whose onStart is named h. */
interface e_2 : DefaultLifecycleObserver {
    fun h(owner: v_2)

    override fun onStart(owner: LifecycleOwner) = h(v_2(owner))
}
