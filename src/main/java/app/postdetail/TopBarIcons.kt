package app.postdetail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The icons of the post's top-bar action: delete for the author, report for others. */
object TopBarIcons {
    val signedInIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = null) }
    val signedOutIcon: @Composable () -> Unit = { Icon(Icons.Filled.Warning, contentDescription = null) }
}
