// Stand-ins for Compose foundation's hardware-key handling of a text field (internal there): the processor holding
// the field's value and helpers, the dead-key buffer, the undo flag, and the runner of the mapped key commands.
package textfield

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import commands.KeyCommands
import selection.CursorMemory
import selection.PreparedEdit
import selection.SelectionController

class KeyInputProcessor(
    val state: CoreFieldState,
    val selectionController: SelectionController,
    val value: TextFieldValue,
    val editable: Boolean,
    val singleLine: Boolean,
    val cursorMemory: CursorMemory,
    val offsetMapping: OffsetMapping,
    val undoHistory: UndoHistory?,
    val deadKeyBuffer: DeadKeyBuffer,
    val onValueChange: (Any?) -> Any?,
    val imeAction: Int
) {
    val keyMapping = KeyCommands.Mapping

    /** Applies [commands] to the value and hands the result to onValueChange. */
    fun applyCommands(commands: List<EditCommand>) {
        val processor = EditProcessor()
        processor.reset(value, null)
        onValueChange(processor.apply(commands))
    }
}

/** The accent of a dead key waiting for the next character. */
class DeadKeyBuffer {
    var deadChar: Int? = null
}

/** Set when the next edit must start a new undo step. */
class UndoHistory {
    var forceSnapshot = false
}

/** Runs a mapped key [command] on a prepared edit; clears [consumed] when the field lets the key through. */
class KeyCommandRunner(val command: Int, val keyInput: KeyInputProcessor, val consumed: kotlin.jvm.internal.Ref.BooleanRef) {
    operator fun invoke(edit: PreparedEdit) {
        val selection = edit.selection
        when (command) {
            KeyCommands.LEFT -> edit.selection = TextRange(if (selection.collapsed) edit.clamp(selection.min - 1) else selection.min)
            KeyCommands.RIGHT -> edit.selection = TextRange(if (selection.collapsed) edit.clamp(selection.max + 1) else selection.max)
            KeyCommands.SELECT_LEFT -> edit.selection = TextRange(selection.start, edit.clamp(selection.end - 1))
            KeyCommands.SELECT_RIGHT -> edit.selection = TextRange(selection.start, edit.clamp(selection.end + 1))
            KeyCommands.LINE_START -> edit.selection = TextRange(edit.lineStart())
            KeyCommands.LINE_END -> edit.selection = TextRange(edit.lineEnd())
            KeyCommands.SELECT_ALL -> edit.selection = TextRange(0, edit.text.length)
            KeyCommands.DELETE_PREV -> keyInput.applyCommands(listOf(if (selection.collapsed) BackspaceCommand() else CommitTextCommand("", 1)))
            KeyCommands.DELETE_NEXT ->
                keyInput.applyCommands(listOf(if (selection.collapsed) DeleteSurroundingTextCommand(0, 1) else CommitTextCommand("", 1)))
            KeyCommands.NEW_LINE, KeyCommands.TAB ->
                if (keyInput.singleLine) consumed.element = false
                else keyInput.applyCommands(listOf(CommitTextCommand(if (command == KeyCommands.TAB) "\t" else "\n", 1)))
        }
    }
}
