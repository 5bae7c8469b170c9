package app.screens

import androidx.compose.runtime.Composable

object ScreenBuilder {
    @Composable
    fun ActionButton(onClick: () -> Any?) = app.ui.ActionButton(onClick)
}
