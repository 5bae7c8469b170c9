// Members of Compose types as the textfield copies call them in compiled form: Density.toDp on an Int giving a Float,
// and TextFieldValue.copy with its default mask.
package textfield

import androidx.compose.ui.unit.Density

/** [px] in dp, as a Float. */
fun Density.toDp(px: Int): Float = px / density

fun androidx.compose.ui.text.input.TextFieldValue.Companion.copyOf(
    value: androidx.compose.ui.text.input.TextFieldValue, text: String, selection: androidx.compose.ui.text.TextRange, defaults: Int
) = value.copy(text = text, selection = selection)
