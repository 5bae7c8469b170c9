package app.ui

import androidx.compose.runtime.Composable
import app.nav.CollectState
import kotlinx.coroutines.flow.Flow

/** Hands each page of [flow] to [onNavigate] while the screen is on. */
@Composable
fun <T> NavigationEffect(flow: Flow<T>, onNavigate: (T) -> Unit) = CollectState(flow, onNavigate)
