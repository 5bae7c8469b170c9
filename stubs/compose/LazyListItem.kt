// foundation's LazyListScope.item(content) with a compiled item content, as the compiled list bodies call it.
package compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

fun lazyItem(scope: LazyListScope, content: Any) = scope.item(content = content.asComposable<@Composable LazyItemScope.() -> Unit>())
