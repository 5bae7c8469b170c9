// Compose text layout in compiled form (constraints and sizes packed in Longs) under the names the copies use.
package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

fun LayoutInput(
    text: AnnotatedString, style: TextStyle, placeholders: List<AnnotatedString.Range<Placeholder>>, maxLines: Int,
    softWrap: Boolean, overflow: TextOverflow, density: Density, layoutDirection: LayoutDirection,
    fontResolver: FontFamily.Resolver, constraints: Long
) = TextLayoutInput(text, style, placeholders, maxLines, softWrap, overflow, density, layoutDirection, fontResolver, Constraints(constraints))

fun Paragraphs(intrinsics: MultiParagraphIntrinsics, constraints: Long, maxLines: Int, ellipsis: Boolean) =
    MultiParagraph(intrinsics, Constraints(constraints), maxLines, ellipsis)

/** A TextLayoutResult with its size packed: width in the high 32 bits, height in the low. */
class LayoutOutput(val input: TextLayoutInput, val paragraphs: MultiParagraph, val size: Long) {
    val firstBaseline get() = paragraphs.firstBaseline
    val lastBaseline get() = paragraphs.lastBaseline

    fun lineBottom(line: Int) = paragraphs.getLineBottom(line)
}
