/*
 * Draws the app list's parts: a register button, a refresh button, the points label and a
 * clickable app row. Each also has an entry that takes a composer and changed flags and runs the
 * composable through draw. The button entries swap the passed modifier for a plain Modifier when
 * default has bit 2 set.
 */
package app.tester.ui.apps

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme
import app.ui.HorizontalSpacer
import app.ui.RemoteIcon
import com.talretix.tester.R
import com.talretix.tester.model.App

/** Registers an app. */
@Composable
fun AppListPrimaryButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.register_app)) }
}

/** Loads the list again. */
@Composable
fun AppListSecondaryButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.refresh)) }
}

/** The user's points. */
@Composable
fun CountLabel(count: Long, modifier: Modifier = Modifier) {
    // count is passed as the format argument of the points string.
    Text(
        text = stringResource(R.string.points, count),
        modifier = modifier,
        color = AppTheme.colors.primary,
        style = AppTheme.typography.title
    )
}

/** A row of the app list: icon, name and description. */
@Composable
fun ListItemCrossfade(app: App, onClick: () -> Unit) {
    // fillMaxWidth comes before clickable, so a tap anywhere across the width triggers onClick.
    // padding comes after clickable, so the padded edge is still clickable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteIcon(app.icon)
        HorizontalSpacer(AppTheme.spacing.medium)
        Column {
            // The name keeps to one line and the description to at most two, and both end with an
            // ellipsis when longer.
            Text(text = app.name, style = AppTheme.typography.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                text = app.description,
                color = AppTheme.colors.textPrimary.copy(alpha = 0.7f),
                style = AppTheme.typography.body,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

// compiled-form entries; the buttons take (changed, default, onClick, composer, modifier) as their callers pass them

@Suppress("UNCHECKED_CAST")
private fun draw(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed)

/**
 * Only bit 2 is tested. Default 2 or 3 gives Modifier, and default 0 or 1 keeps the caller's
 * modifier.
 */
private fun Int.modifier(modifier: Modifier) = if (this and 2 != 0) Modifier else modifier

@JvmName("AppListPrimaryButtonCompiled")
fun AppListPrimaryButton(changed: Int, default: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) =
    draw(composer, changed) { AppListPrimaryButton(onClick, default.modifier(modifier)) }

@JvmName("AppListSecondaryButtonCompiled")
fun AppListSecondaryButton(changed: Int, default: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) =
    draw(composer, changed) { AppListSecondaryButton(onClick, default.modifier(modifier)) }

/**
 * CountLabel and ListItemCrossfade take composer and changed after their own arguments, unlike the
 * buttons' order.
 */
@JvmName("CountLabelCompiled")
fun CountLabel(count: Long, modifier: Modifier, composer: Composer, changed: Int, default: Int) =
    draw(composer, changed) { CountLabel(count, default.modifier(modifier)) }

/**
 * The row has no modifier parameter, so no default flags are read.
 */
@JvmName("ListItemCrossfadeCompiled")
fun ListItemCrossfade(app: App, onClick: () -> Unit, composer: Composer, changed: Int) =
    draw(composer, changed) { ListItemCrossfade(app, onClick) }
