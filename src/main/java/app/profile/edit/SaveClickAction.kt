/*
 * The three states are read only when the action is invoked, so a click saves whatever values they
 * hold at that moment.
 */
package app.profile.edit

import android.net.Uri
import androidx.compose.runtime.MutableState

// 현재 입력된 프로필 사진, 이름, 이메일로 onClickSave를 호출한다.
class SaveClickAction(
    val onClickSave: (Uri, String, String) -> Unit,
    val profileUriState: MutableState<Uri>,
    val nameState: MutableState<String>,
    val emailState: MutableState<String>,
) : () -> Unit {
    override fun invoke() = onClickSave(profileUriState.value, nameState.value, emailState.value)
}
