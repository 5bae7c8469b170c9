package app.ui.empty

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun EmptyContent(modifier: Modifier, icon: ImageVector, text: String) = app.ui.EmptyView(modifier, icon, text)
