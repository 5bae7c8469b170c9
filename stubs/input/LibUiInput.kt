// Compose text-input types under the names the copies use.
package input

typealias EditValue = androidx.compose.ui.text.input.TextFieldValue
typealias OffsetMap = androidx.compose.ui.text.input.OffsetMapping
typealias CommitEdit = androidx.compose.ui.text.input.CommitTextCommand
