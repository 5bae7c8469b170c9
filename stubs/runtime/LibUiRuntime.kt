// Compose runtime types and outlined helpers under the names the copies use (Composer members as they call them are
// extensions in their package).
package runtime

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater

typealias GroupComposer = Composer
typealias TreeApplier = Applier<*>

object Slots {
    val EMPTY: Any? get() = Composer.Empty
}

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
