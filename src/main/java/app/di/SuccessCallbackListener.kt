/*
 * Forwards a successful Play services task result to the handler. Every kind, known or not,
 * invokes it the same way, and the handler's return value is dropped.
 */
package app.di

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackListener(
    private val kind: Int,
    private val handler: (Any?) -> Any?,
) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> handler.invoke(result)
            1 -> handler.invoke(result)
            2 -> handler.invoke(result)
            3 -> handler.invoke(result)
            else -> handler.invoke(result)
        }
    }
}
