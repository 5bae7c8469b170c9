/*
 * One-argument callback in which kind decides both how target is cast and how p1 is read. Kind 0
 * handles a permission result for TesterViewModel, kind 1 handles a Boolean for
 * RegisterAppViewModel, and higher kinds only log a successful feedback delete or user save.
 */
package app.tester.viewmodel

import android.util.Log
import app.register.RegisterAppViewModel
import app.register.state.RegisterState
import app.state.NoticeShown
import com.talretix.tester.model.Feedback
import com.talretix.tester.model.User

class ScreenCallback(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // p1 must be a non-null Boolean, and null or any other type makes the cast throw.
                val value = p1 as Boolean
                val viewModel = target as TesterViewModel
                if (value) {
                    viewModel.onPermissionGranted()
                } else {
                    // A denied permission resets the state to NoticeShown instead of reporting an
                    // error.
                    viewModel.permissionState.value = NoticeShown
                }
            }

            1 -> {
                val value = p1 as Boolean
                // Only false sets RegisterState.Error; true leaves dialogState unchanged.
                if (!value) {
                    val viewModel = target as RegisterAppViewModel
                    viewModel.dialogState.value = RegisterState.Error
                }
            }

            2 -> {
                // The cast only checks that p1 is null or a Void, and the value itself is never
                // used.
                p1 as Void?
                val task = target as Feedback
                Log.d("FeedbackDataSource", "[tester20] delete - success: $task")
            }

            else -> {
                p1 as Void?
                val task = target as User
                Log.d("UserDataSource", "[tester20] save - success: $task")
            }
        }
        return Unit
    }
}
