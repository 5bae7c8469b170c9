// foundation's LazyListScope and its item(content) under the names the compiled copies use.
package z

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import compose.asComposable

typealias g_2 = LazyListScope

fun a(scope: LazyListScope, content: Any) = scope.item(content = content.asComposable<@Composable LazyItemScope.() -> Unit>())
