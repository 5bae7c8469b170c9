// Compose's modifier materializers (published to inline code only, internal to Kotlin callers) under the names the
// copies use: materializerOf, and modifierMaterializerOf as a three-argument function.
package layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LayoutOps {
    public static Object materializerOf(Modifier modifier) {
        return LayoutKt.materializerOf(modifier);
    }

    public static Function3<Object, Object, Object, Object> modifierMaterializerOf(Modifier modifier) {
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.modifierMaterializerOf(modifier);
        return new Function3<Object, Object, Object, Object>() {
            @SuppressWarnings("unchecked")
            @Override
            public Object invoke(Object updater, Object composer, Object changed) {
                return materializer.invoke((SkippableUpdater<ComposeUiNode>) updater, (Composer) composer, (Integer) changed);
            }
        };
    }
}
