package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.Flow

@Composable
fun VerticalSpacer(height: Dp) = app.ui.VerticalSpacer(height)

@Composable
fun HorizontalSpacer(width: Dp) = app.ui.HorizontalSpacer(width)

@Composable
fun <T> HandleUiEvents(flow: Flow<T>, onEvent: (T) -> Unit) = app.ui.NavigationEffect(flow, onEvent)
