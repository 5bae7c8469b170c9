package app.ui

import android.content.Context

/** A message a view model sends to its screen, shown as a toast. */
interface ToastEventHandler {
    fun handle(context: Context)
}
