package app.ui.effect

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

@Composable
fun <T> NavigationEffect(flow: Flow<T>, onNavigate: (T) -> Unit) = app.ui.NavigationEffect(flow, onNavigate)
