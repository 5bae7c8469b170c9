/*
 * Wraps one of three popup handlers as a no-argument lambda, and kind decides how the three
 * untyped arguments are cast. Kind 0 requests or confirms notification permission, kind 1 deletes
 * a feedback and closes the popup, and any other kind approves a tester and then dismisses.
 */
package app.tester.viewmodel

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.talretix.tester.model.Feedback
import com.talretix.tester.model.Tester

class PopupAction(
    val firstArg: Any,
    val secondArg: Any,
    val thirdArg: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val context = firstArg as Context
                // Launching only starts the request, and its outcome is not handled in this call,
                // so onPermissionGranted runs here only on the already-granted path.
                val requester = secondArg as ManagedActivityResultLauncher<String, Boolean>
                // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, or when
                // already granted, it counts as granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
                ) {
                    requester.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    val viewModel = thirdArg as TesterViewModel
                    viewModel.onPermissionGranted()
                }
            }

            1 -> {
                val deleteAction = firstArg as (Any?) -> Any?
                val feedback = secondArg as Feedback
                val popupState = thirdArg as MutableState<Boolean>
                deleteAction.invoke(feedback)
                // The popup closes only after deleteAction returns. If it throws, popupState is
                // left unchanged.
                popupState.value = false
            }

            else -> {
                val approveAction = firstArg as (Any?) -> Any?
                val tester = secondArg as Tester?
                val dismissAction = thirdArg as () -> Any?
                approveAction.invoke(tester)
                // tester may be null and is passed on as is, and dismissal runs after approval
                // returns.
                dismissAction.invoke()
            }
        }
        return Unit
    }
}
