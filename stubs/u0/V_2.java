// Compose ui's modifier materializer (published to inline code only, so reached from Java here), as the three-argument
// function the compiled copies call by f.
package u0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class V_2 {
    private V_2() {
    }

    public static N8.f_2 i(Modifier modifier) {
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.modifierMaterializerOf(modifier);
        return new N8.f_2() {
            @SuppressWarnings("unchecked")
            @Override
            public Object f(Object updater, Object composer, Object changed) {
                return materializer.invoke((SkippableUpdater<ComposeUiNode>) updater, (Composer) composer, (Integer) changed);
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                return f(p1, p2, p3);
            }
        };
    }
}
