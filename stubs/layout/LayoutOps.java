// Compose's modifier materializer (internal to Kotlin callers) under the name the copies use.
package layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

public final class LayoutOps {
    public static Object materializerOf(Modifier modifier) {
        return LayoutKt.materializerOf(modifier);
    }
}
