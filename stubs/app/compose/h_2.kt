// activity-compose's ManagedActivityResultLauncher for a permission request, under the names the copies use.
package app.compose

import androidx.activity.compose.ManagedActivityResultLauncher

typealias h_2 = ManagedActivityResultLauncher<String, Boolean>

fun h_2.E(input: String) = launch(input)
