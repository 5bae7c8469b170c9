// Compose runtime helpers as the copies call them: invalidApplier (internal there), Updater.set and the boxed
// SkippableUpdater in compiled form.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater

object ComposeOps {
    fun invalidApplier() {
        error("Invalid applier")
    }

    /** Sets [value] on the node through [block] (a node setter), when inserting or when it changed. */
    @Suppress("UNCHECKED_CAST")
    fun set(block: Any, composer: Composer, value: Any?) = Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
}

/** The boxed updater a modifier materializer takes. */
fun UpdaterScope(composer: Composer): Any = SkippableUpdater<Any?>(composer)
