// Compose names the copies use: the column-child alignment modifier and the compiled-lambda cast.
package compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Aligns a Column child horizontally, as ColumnScope.align. */
fun HorizontalAlignElement(alignment: Alignment.Horizontal): Modifier = HorizontalAlign.element(alignment)

/**
 * A compiled composable lambda as a composable function type. The cast is unchecked: a composable lambda object is a
 * function of every arity, and Kotlin's checked cast to a function type accepts only its first arity (2).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.asComposable(): T = this as T
