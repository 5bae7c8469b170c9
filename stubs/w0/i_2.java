// Compose ui's layout-node constructor and setters under the names the compiled copies use (ComposeUiNode is internal
// to Kotlin callers, public in the class file).
package w0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class i_2 {
    public static final Function0<?> b = ComposeUiNode.Companion.getConstructor();
    public static final Function2<?, ?, Unit> d = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<?, ?, Unit> e = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<?, ?, Unit> f = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private i_2() {
    }
}
