/*
 * Starts a profile save at most once at a time: the three arguments are cast to a Uri and two
 * Strings, and the bound receiver is cast to the view model that owns the saving flag.
 */
package app.profile.edit

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReference

// EditProfileViewModel의 저장 처리를 가리키는 함수 참조
class EditProfileCallback(
    arity: Int,
    flags: Int,
    owner: Class<*>?,
    boundReceiver: Any?,
    boundMethod: String,
    description: String,
) : FunctionReference(arity, boundReceiver, owner, boundMethod, description, flags), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val profileUri = p1 as Uri
        val name = p2 as String
        val email = p3 as String
        val viewModel = this.receiver as EditProfileViewModel
        if (viewModel.isSaving.value) return // 이미 저장 중이면 무시한다.

        // Set before launching, so a repeat call before the coroutine runs returns early at the
        // check above.
        viewModel.isSaving.value = true
        viewModel.viewModelScope.launch { SaveProfileContinuation(viewModel, profileUri, name, email)() }
    }
}
