// Compose's ComposeView under the name the activity copy uses; it takes its content in compiled form.
@file:OptIn(ComposeCompilerApi::class)

package x0

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class b0_2(context: Context) : AbstractComposeView(context) {
    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)
    private var hasContent = false

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = hasContent

    fun setContent(content: ComposableLambda) {
        hasContent = true
        @Suppress("UNCHECKED_CAST")
        this.content.value = content as @Composable () -> Unit
        if (isAttachedToWindow) createComposition()
    }

    @Composable
    override fun Content() {
        content.value?.invoke()
    }
}
