/*
 * Builds the key-event modifier for a text field during composition. Each call remembers one
 * CursorMemory and one DeadKeyBuffer in the composer, so both objects persist across
 * recompositions. It then constructs a fresh KeyInputProcessor from the current field parameters
 * and those two objects. The processor is wrapped as kind 0 of TextFieldEventHandler, which is
 * handed to KeyEventModifier.onKeyEvent and turns each key event into a text commit or a mapped
 * key command.
 */
package textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import selection.CursorMemory
import selection.SelectionController

class KeyInputModifierFactory(
    val state: CoreFieldState,
    val selectionController: SelectionController,
    val value: TextFieldValue,
    val editable: Boolean,
    val singleLine: Boolean,
    val offsetMapping: OffsetMapping,
    val undoHistory: UndoHistory?,
    onValueChange: (Any?) -> Any?,
    val imeAction: Int
) : kotlin.jvm.internal.Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    val onValueChange: (Any?) -> Any? = onValueChange

    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        modifier as Modifier
        val group = composer as Composer
        (changed as Number).toInt()
        group.startReplaceableGroup(2057323757)
        group.startReplaceableGroup(-492369756)
        // The first composition finds the empty marker and stores a new CursorMemory; later
        // recompositions get the same instance back, so cursor state outlives a single call.
        var remembered = group.rememberedValue()
        val empty = Composer.Empty
        if (remembered === empty) {
            remembered = CursorMemory()
            group.updateRememberedValue(remembered)
        }
        group.endReplaceableGroup()
        val cursorMemory = remembered as CursorMemory
        group.startReplaceableGroup(-492369756)
        var rememberedBuffer = group.rememberedValue()
        // The dead-key buffer is remembered the same way, so an accent typed before a
        // recomposition can still combine with the next key.
        if (rememberedBuffer === empty) {
            rememberedBuffer = DeadKeyBuffer()
            group.updateRememberedValue(rememberedBuffer)
        }
        group.endReplaceableGroup()
        val deadKeyBuffer = rememberedBuffer as DeadKeyBuffer
        // A new processor is built on each call, so it carries this composition's value, flags and
        // callbacks while sharing the remembered memory and buffer.
        val keyInput = KeyInputProcessor(
            state, selectionController, value, editable, singleLine,
            cursorMemory, offsetMapping, undoHistory, deadKeyBuffer,
            onValueChange, imeAction
        )
        val keyModifier = KeyEventModifier.onKeyEvent(
            TextFieldEventHandler(
                1,
                keyInput,
                KeyInputProcessor::class.java, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z",
                0, 0
            )
        )
        group.endReplaceableGroup()
        return keyModifier
    }
}
