/*
 * Lets the signed-in user edit their photo, name and e-mail. The three fields start from the
 * current user's values and are changed through InputFieldUpdater, from the image picker and from
 * the two text fields. The save button hands the save method and the three states to
 * SaveClickAction. Navigation events and messages from the view model are handled as in the other
 * screens.
 */
package app.profile.edit

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.feedback.InputFieldUpdater
import app.nav.NavPage
import app.tester.ui2.BackArrowTopBar
import app.theme.AppTheme
import app.ui.ShowToast
import app.nav.NavigationEffect
import coil.compose.rememberAsyncImagePainter
import com.talretix.tester.R

/** Editing the signed-in user's photo, name and e-mail; saving goes back. */
@Suppress("UNCHECKED_CAST")
@Composable
fun EditProfileScreen(viewModel: EditProfileViewModel = hiltViewModel(), onNavigate: (NavPage) -> Unit) {
    NavigationEffect(viewModel.navigationEvent, onNavigate)
    ShowToast(viewModel.message)
    // The fields below are remembered from this first value, so later changes to the user don't
    // overwrite what is being typed; with no user each field starts empty.
    val user = viewModel.authRepo.userState.value
    // A web address stays the photo until another is picked; only a picked one is uploaded.
    val photo = remember { mutableStateOf(Uri.parse(user?.profileImg.orEmpty())) }
    val name = remember { mutableStateOf(user?.name.orEmpty()) }
    val email = remember { mutableStateOf(user?.email.orEmpty()) }
    val picker = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(), InputFieldUpdater(photo as MutableState<Any?>, 9)
    )
    Column(modifier = Modifier.fillMaxSize()) {
        BackArrowTopBar(stringResource(R.string.title_edit_profile), onNavigate)
        Column(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The painter reloads whenever photo changes, so a picked image shows at once; tapping
            // the image or the text button below launches the same picker.
            Image(
                painter = rememberAsyncImagePainter(photo.value),
                contentDescription = "profile image",
                modifier = Modifier.size(96.dp).clip(CircleShape).clickable { picker.launch("image/*") },
                contentScale = ContentScale.Crop
            )
            TextButton(onClick = { picker.launch("image/*") }) { Text(stringResource(R.string.change_photo)) }
            OutlinedTextField(
                value = name.value,
                onValueChange = InputFieldUpdater(name as MutableState<Any?>, 11),
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.label_name)) },
                singleLine = true
            )
            OutlinedTextField(
                value = email.value,
                onValueChange = InputFieldUpdater(email as MutableState<Any?>, 8),
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.label_email)) },
                singleLine = true
            )
            // SaveClickAction gets the state holders themselves together with onClickSave. The
            // button is disabled while isSaving is true, so a second save can't be started from it
            // during one that is running.
            Button(
                onClick = SaveClickAction(viewModel::onClickSave, photo, name, email),
                modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.medium),
                enabled = !viewModel.isSaving.value
            ) { SaveButtonContent() }
        }
    }
}
