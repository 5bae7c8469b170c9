// Compose runtime statics under the merged names the compiled copies use.
package P

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags

typealias c_2 = Applier<*>
typealias U_2 = MutableState<Boolean?>

/** The updater of a layout node (its node type is internal to Kotlin callers; the updater only holds the composer). */
typealias v0_2 = SkippableUpdater<Any?>

object p_2 {
    fun U(flags: Int): Int = updateChangedFlags(flags)

    @Suppress("UNCHECKED_CAST")
    fun <T> K(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** Reached when a node is emitted outside a node applier, as the runtime's invalidApplier. */
    fun F(): Unit = error("Invalid applier")

    /** Updater.set: applies [setter] to the current node when [value] is new. */
    @Suppress("UNCHECKED_CAST")
    fun S(setter: Any, composer: Composer, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter as Any?.(Any?) -> Unit)
        }
    }
}

object O_2 {
    val e: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object k_2 {
    val a: Any? = Composer.Empty
}
