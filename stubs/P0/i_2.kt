// ui-text's TextAlign by its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
package P0

import androidx.compose.ui.text.style.TextAlign

fun i_2(value: Int): TextAlign = TextAlign.values()[value - 1]
