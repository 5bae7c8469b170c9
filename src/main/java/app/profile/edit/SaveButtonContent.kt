/*
 * Draws the save button's label from the save string resource, using the theme's onPrimary color
 * and labelLarge text style.
 */
package app.profile.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talretix.tester.R

@Composable
internal fun RowScope.SaveButtonContent() {
    Text(
        stringResource(id = R.string.save),
        color = MaterialTheme.colorScheme.onPrimary,
        style = MaterialTheme.typography.labelLarge,
    )
}
