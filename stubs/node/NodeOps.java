// ComposeUiNode's constructor and setters (the node type is internal to Kotlin callers) under the names the copies use.
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class NodeOps {
    @SuppressWarnings("unchecked")
    public static final Function0<Object> factory = (Function0<Object>) (Function0<?>) ComposeUiNode.Companion.getConstructor();
    public static final Object setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Object setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Object setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
