// The layout outlines of e2.c_2 (key-hash update, content start, group ends) under readable names.
package composeoutline

import androidx.compose.runtime.Composer
import e2.c_2

object ComposeOutlines {
    fun applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) = c_2.p(hash, composer, value, setter)

    fun startContent(changed: Int, content: N8.f_2, updater: Any, composer: Composer, key: Int) =
        c_2.q(changed, content, updater, composer, key)

    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        c_2.t(composer, first, second, third, fourth)
}
