package app.postdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import compose.asComposable

/** items(count) with a content type per index and a compiled item content, as the compiled list body calls it. */
internal fun LazyListScope.items(count: Int, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, null, contentType, itemContent.asComposable<@Composable LazyItemScope.(Int) -> Unit>())
