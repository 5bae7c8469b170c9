package app.message

import android.content.Context
import android.widget.Toast
import app.ui.ToastEventHandler
import com.talretix.tester.R

/** A message given by its string resource. */
data class MessageEvent(val resId: Int) : ToastEventHandler {
    override fun handle(context: Context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}

/** The welcome after a sign-in, filled with the user's name. */
class FormattedMessage(val args: Array<String>) : ToastEventHandler {
    override fun handle(context: Context) {
        Toast.makeText(context, context.getString(R.string.msg_welcome, *args), Toast.LENGTH_SHORT).show()
    }
}
