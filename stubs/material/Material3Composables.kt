// material3 Text, Button, TextButton, IconButton, Surface, Icon and OutlinedTextField in compiled form, as the copies
// call them; each hands on to the real composable. Bit i of a default mask set means parameter i takes its
// default; the parameters not read here are left at their defaults by every caller.
package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import compose.asComposable

private fun isDefault(mask: Int, index: Int) = mask and (1 shl index) != 0

private fun Int.modifier(index: Int, modifier: Modifier?) = if (isDefault(this, index)) Modifier else modifier!!

@Suppress("UNCHECKED_CAST")
private fun draw(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed)

private fun Any.rowContent() = asComposable<@Composable RowScope.() -> Unit>()

private fun Any.content() = asComposable<@Composable () -> Unit>()

object TextComposables {
    fun text(
        text: String, modifier: Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) = draw(composer, changed) {
        // Only text, modifier, color, textAlign and style reach material3's Text, whatever the
        // mask says: a maxLines of 1 with bit 13 clear still gives Text's default, Int.MAX_VALUE.
        Text(
            text,
            default.modifier(1, modifier),
            if (isDefault(default, 2)) Color.Unspecified else color as Color,
            textAlign = if (isDefault(default, 9)) null else textAlign,
            style = if (isDefault(default, 16)) LocalTextStyle.current else style!!,
        )
    }
}

object ButtonComposables {
    fun button(
        onClick: (() -> Any?)?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: ButtonColors?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = draw(composer, changed) {
        // A null onClick becomes a click that does nothing, whereas material3's Button takes a
        // non-null onClick.
        Button(
            onClick = { onClick?.invoke() },
            modifier = default.modifier(1, modifier),
            enabled = isDefault(default, 2) || enabled,
            colors = if (isDefault(default, 4)) ButtonDefaults.buttonColors() else colors!!,
            content = content.rowContent(),
        )
    }

    fun textButton(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: ButtonColors?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = draw(composer, changed) {
        TextButton(
            onClick = { onClick() },
            modifier = default.modifier(1, modifier),
            enabled = isDefault(default, 2) || enabled,
            colors = if (isDefault(default, 4)) ButtonDefaults.textButtonColors() else colors!!,
            content = content.rowContent(),
        )
    }

    fun iconButton(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = draw(composer, changed) {
        IconButton(
            onClick = { onClick() },
            modifier = default.modifier(1, modifier),
            enabled = isDefault(default, 2) || enabled,
            content = content.content(),
        )
    }
}

object SurfaceComposables {
    /** Surface; the call leaves out shadowElevation and border, which keep their defaults. */
    fun surface(
        modifier: Modifier?, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = draw(composer, changed) {
        // The color, contentColor and tonalElevation arguments are not passed on, so material3's
        // Surface uses its own defaults for them.
        Surface(modifier = default.modifier(0, modifier), shape = shape, content = content.content())
    }
}

object IconComposables {
    /** Icon, from an ImageVector or a Painter. */
    fun icon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        draw(composer, changed) {
            val iconModifier = default.modifier(2, modifier)
            // Any icon that is not an ImageVector is cast to Painter, so an ImageBitmap fails
            // here, though material3's Icon has an overload for it.
            if (icon is ImageVector) Icon(icon, contentDescription, iconModifier) else Icon(icon as Painter, contentDescription, iconModifier)
        }
}

object TextFieldComposables {
    /** OutlinedTextField for a String value. */
    fun outlinedTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?,
        supportingText: Any?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = draw(composer, changed) {
        OutlinedTextField(
            value,
            onValueChange,
            modifier = default.modifier(2, modifier),
            enabled = isDefault(default, 3) || enabled,
            readOnly = !isDefault(default, 4) && readOnly,
            trailingIcon = if (isDefault(default, 9)) null else trailingIcon!!.content(),
        )
    }
}
