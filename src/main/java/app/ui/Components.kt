/*
 * Shared composables: an empty-list placeholder, a copy button, an app icon loaded from a URL, and
 * a settings button that sends SettingsPage to onNavigate. The internal entries that take a
 * composer and changed flags run each composable directly through draw with those values.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.nav.SettingsPage
import app.theme.AppTheme
import coil.compose.rememberAsyncImagePainter

/** The icon of an empty list. */
val emptyIcon: ImageVector get() = Icons.Outlined.Info

/** Icon and text in place of a list that has no entries. */
@Composable
fun EmptyView(modifier: Modifier, icon: ImageVector, text: String) {
    // The caller's modifier comes first and fillMaxWidth is added to it. Vertical centring only
    // shows when the caller gives the column height, for instance with a weight.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon and text share the gray colour, and the 48 dp icon has no content description.
        Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp), tint = AppTheme.colors.gray)
        VerticalSpacer(AppTheme.spacing.small)
        Text(text = text, color = AppTheme.colors.gray, style = AppTheme.typography.body, textAlign = TextAlign.Center)
    }
}

/** The copy button at the end of a field. */
@Composable
fun ActionButton(onClick: () -> Any?) {
    // The lambda wraps onClick so that its return value is discarded, which matches IconButton's
    // Unit callback.
    IconButton(onClick = { onClick() }) {
        Icon(Icons.Filled.ContentCopy, contentDescription = "copy")
    }
}

/** An app's icon, loaded from its URL. */
@Composable
fun RemoteIcon(url: String) {
    // Coil loads the URL asynchronously. Crop fills the 48 dp square, and the clip rounds its
    // corners by the small spacing.
    Image(
        painter = rememberAsyncImagePainter(url),
        contentDescription = null,
        modifier = Modifier.size(48.dp).clip(RoundedCornerShape(AppTheme.spacing.small)),
        contentScale = ContentScale.Crop
    )
}

/** The settings button of a top bar. */
@Composable
fun NavigationMenu(onNavigate: (Any?) -> Unit) {
    // Every tap passes the same SettingsPage object, typed as Any?, to onNavigate.
    IconButton(onClick = { onNavigate(SettingsPage) }) {
        Icon(Icons.Filled.Settings, contentDescription = "settings")
    }
}

// compiled-form entries, for the restart lambdas that pass the composer themselves

@Suppress("UNCHECKED_CAST")
private fun draw(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed)

/**
 * These entries are internal, so only code in this module can call them.
 */
@JvmName("EmptyViewCompiled")
internal fun EmptyView(modifier: Modifier, icon: ImageVector, text: String, composer: Composer, changed: Int) =
    draw(composer, changed) { EmptyView(modifier, icon, text) }

/**
 * This entry shares the JVM name ActionButtonCompiled with one in the testers screen file. Because
 * the two are top-level functions in separate files, they land in different file classes and do
 * not clash.
 */
@JvmName("ActionButtonCompiled")
internal fun ActionButton(onClick: () -> Any?, composer: Composer, changed: Int) = draw(composer, changed) { ActionButton(onClick) }

@JvmName("RemoteIconCompiled")
internal fun RemoteIcon(url: String, composer: Composer, changed: Int) = draw(composer, changed) { RemoteIcon(url) }

@JvmName("NavigationMenuCompiled")
internal fun NavigationMenu(onNavigate: (Any?) -> Unit, composer: Composer, changed: Int) =
    draw(composer, changed) { NavigationMenu(onNavigate) }
