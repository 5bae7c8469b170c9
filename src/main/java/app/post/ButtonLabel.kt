package app.post

import N.k
import N.q1_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppColors
import com.talretix.tester.R
import y.M_2

/**
 * Colour and style are read from composition locals where the label is composed.
 */
val ButtonLabel: @Composable M_2.() -> Unit = { Text(stringResource(R.string.save), color = LocalAppColors.current.p, style = q1_2.a.current.k) }
