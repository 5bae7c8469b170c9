/*
 * Supplies the content of a button row: the localized save text, drawn in the theme's on-primary
 * color with the material button text style.
 */
package app.post

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppColors
import com.talretix.tester.R
import material.LocalMaterialTypography

val ButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.save), color = LocalAppColors.current.onPrimary, style = LocalMaterialTypography.current.button) }
