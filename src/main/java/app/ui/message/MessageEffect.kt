package app.ui.message

import androidx.compose.runtime.Composable
import app.ui.ToastEventHandler
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun MessageEffect(flow: SharedFlow<ToastEventHandler>) = app.ui.ShowToast(flow)
