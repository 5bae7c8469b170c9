package textfield

import functions.Callback1
import functions.Callback3
import input.EditValue
import input.OffsetMap
import runtime.GroupComposer
import runtime.Slots
import selection.CursorMemory
import selection.SelectionController
import ui.UiModifier

/**
 * Builds the key-input modifier that sends native key events to a KeyInputProcessor.
 */
class KeyInputModifierFactory(
    val state: CoreFieldState,
    val selectionController: SelectionController,
    val value: EditValue,
    val editable: Boolean,
    val singleLine: Boolean,
    val offsetMapping: OffsetMap,
    val undoHistory: UndoHistory?,
    onValueChange: ValueChangeHandler,
    val imeAction: Int
) : kotlin.jvm.internal.Lambda<Any?>(3), Callback3 {
    val onValueChange: Callback1 = onValueChange

    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        modifier as UiModifier
        val group = composer as GroupComposer
        (changed as Number).toInt()
        // Group keys must stay the same across recompositions, or the remembered values below are
        // not found again.
        group.startGroup(2057323757)
        group.startGroup(-492369756)
        var remembered = group.rememberedValue()
        val empty = Slots.EMPTY
        // The cursor memory and dead-key buffer are created once and reused across recompositions,
        // so a pending accent survives them, while the processor is rebuilt every time.
        if (remembered === empty) {
            remembered = CursorMemory()
            group.updateRememberedValue(remembered)
        }
        group.end(false)
        val cursorMemory = remembered as CursorMemory
        group.startGroup(-492369756)
        var rememberedBuffer = group.rememberedValue()
        if (rememberedBuffer === empty) {
            rememberedBuffer = DeadKeyBuffer()
            group.updateRememberedValue(rememberedBuffer)
        }
        group.end(false)
        val deadKeyBuffer = rememberedBuffer as DeadKeyBuffer
        val keyInput = KeyInputProcessor(
            state, selectionController, value, editable, singleLine,
            cursorMemory, offsetMapping, undoHistory, deadKeyBuffer,
            onValueChange, imeAction
        )
        // Kind 0 routes each key event through the processor's key handling.
        val keyModifier = androidx.compose.ui.input.key.a_2.a(
            TextFieldEventHandler(
                1,
                keyInput,
                KeyInputProcessor::class.java, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z",
                0, 0
            )
        )
        // Closes the outer group opened first.
        group.end(false)
        return keyModifier
    }
}
