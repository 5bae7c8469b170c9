/*
 * Composes the body of a text field: a layout node measured by TextFieldMeasurePolicy, followed by
 * the selection and cursor handles. The node is created on first insertion and reused afterwards,
 * and its measure policy, composition locals and compound key hash are written onto it. After the
 * node is emitted, the field state decides which handles appear. Selection handles are composed
 * with a show flag, and the cursor handle is composed only in cursor mode for an enabled, writable
 * field.
 */
package textfield

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import compose.GroupHelpers
import layout.LayoutOps
import node.NodeOps
import runtime.ComposeOps
import runtime.UpdaterScope
import selection.SelectionController

class TextFieldContent(
    val selectionController: SelectionController,
    val state: CoreFieldState,
    val enabled: Boolean,
    val readOnly: Boolean,
    val onTextLayout: (Any?) -> Any?,
    val value: TextFieldValue,
    val offsetMapping: OffsetMapping,
    val density: Density,
    val minLines: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val group = composer as Composer
        // When the changed-flag test passes and the composer is skipping, nothing below runs, and
        // the previous node and handles stay as they were.
        if (((changed as Number).toInt() and 0xb) == 2 && group.skipping) {
            group.skipToGroupEnd()
        } else {
            val measurePolicy = TextFieldMeasurePolicy(state, onTextLayout, value, offsetMapping, density, minLines)
            group.startReplaceableGroup(-1323940314)
            val modifier = Modifier
            val keyHash = group.compoundKeyHash
            val locals = group.currentCompositionLocalMap
            val factory = NodeOps.factory
            val content = LayoutOps.materializerOf(modifier)
            // A node can only be emitted under an Applier; otherwise the failure is reported
            // and composition stops.
            if (group.applier !is Applier<*>) {
                ComposeOps.invalidApplier()
                throw NullPointerException()
            }
            group.startNode()
            if (group.inserting) {
                group.createNode(factory)
            } else {
                group.useNode()
            }
            ComposeOps.set(NodeOps.setMeasurePolicy, group, measurePolicy)
            ComposeOps.set(NodeOps.setLocals, group, locals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged hash causes no update on recomposition.
            if (group.inserting || group.rememberedValue() != keyHash) {
                GroupHelpers.updateKeyHash(keyHash, group, keyHash, setKeyHash)
            }
            GroupHelpers.invokeContent(0, content, UpdaterScope(group), group, 2058660585)
            // These end calls close the open group, the node and the outer group in reverse order
            // of opening; they must stay balanced with the starts above.
            group.endReplaceableGroup()
            group.endNode()
            group.endReplaceableGroup()

            val fieldState = state
            var showHandles = false
            // Handles are shown only when handle state is not None, coordinates exist and are
            // attached, and the field is enabled; a readOnly field can still show selection
            // handles.
            if (fieldState.handleState() != HandleMode.None && fieldState.coordinates() != null) {
                val coordinates = fieldState.coordinates()!!
                if (coordinates.isAttached && enabled) {
                    showHandles = true
                }
            }
            TextFieldUtils.selectionHandles(selectionController, showHandles, group, 8)
            if (fieldState.handleState() == HandleMode.Cursor && !readOnly && enabled) {
                TextFieldUtils.cursorHandle(selectionController, group, 8)
            }
        }
        return Unit
    }
}
