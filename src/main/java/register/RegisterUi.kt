/*
 * Shows the app registration form. Each field lives in remembered state and is written through
 * InputFieldUpdater with its own kind number; the icon comes from the system content picker. The
 * Google Group option switches between no group and an e-mail field that is checked on every
 * change. The submit button turns on only when an icon, name and package are present, the option
 * is valid and the state is Idle; it then passes the raw values to onSubmit.
 */
package register

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialogs.ClickAction
import app.feedback.InputFieldUpdater
import app.register.state.RegisterState
import app.tester.ui2.BackArrowTopBar
import app.theme.AppTheme
import app.ui.HorizontalSpacer
import coil.compose.rememberAsyncImagePainter
import com.talretix.tester.R
import googlegroups.GoogleGroupsEmail
import googlegroups.GoogleGroupsOption
import googlegroups.NoGoogleGroups

object RegisterUi {
    /**
     * The register form: icon, name, package, description and the Google Group option. [onSubmit]
     * takes them once all are filled in, while [uiState] shows no dialog.
     */
    @Composable
    fun RegisterScreen(
        uiState: RegisterState,
        modifier: Modifier = Modifier,
        onBack: () -> Any?,
        onSubmit: (Uri?, String, String, String, GoogleGroupsOption) -> Any?,
    ) {
        // The states are declared as Any? and cast back when read. So the icon must hold a Uri or
        // null, the text fields a String and option a GoogleGroupsOption; any other value throws
        // ClassCastException.
        val icon = remember { mutableStateOf<Any?>(null) }
        val name = remember { mutableStateOf<Any?>("") }
        val packageName = remember { mutableStateOf<Any?>("") }
        val description = remember { mutableStateOf<Any?>("") }
        val option = remember { mutableStateOf<Any?>(NoGoogleGroups) }
        // GetContent delivers the chosen image's Uri, or null if the user backs out, to the
        // updater for the icon state (kind 1).
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), InputFieldUpdater(icon, 1))
        // The option is read once per composition. The checkbox, the e-mail field and the submit
        // button all use this value, and writing option recomposes the form with the new one.
        val method = option.value as GoogleGroupsOption
        Column(modifier = modifier.fillMaxSize()) {
            BackArrowTopBar(stringResource(R.string.register_app)) { onBack() }
            // weight(1f) gives the scrolling column the height left by the top bar and the button,
            // which keeps the submit button fixed at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = AppTheme.spacing.medium)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    (icon.value as Uri?)?.let {
                        Image(rememberAsyncImagePainter(it), contentDescription = null, modifier = Modifier.size(64.dp))
                        HorizontalSpacer(AppTheme.spacing.medium)
                    }
                    OutlinedButton(onClick = { picker.launch("image/*") }) { Text(stringResource(R.string.choose_icon)) }
                }
                // Kinds 2 to 4 tell the updater which field it writes to. The description is
                // multi-line and is not required for submitting.
                FormField(name, 2, R.string.label_app_name)
                FormField(packageName, 3, R.string.label_package)
                FormField(description, 4, R.string.label_description, singleLine = false)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Checking runs ClickAction in kind 6 with the current option and an updater
                    // on option (kind 5). Unchecking resets the option to NoGoogleGroups, which
                    // drops any e-mail already typed.
                    Checkbox(
                        checked = method is GoogleGroupsEmail,
                        // Choosing the group keeps an e-mail already entered.
                        onCheckedChange = { if (it) ClickAction(6, method, InputFieldUpdater(option, 5))() else option.value = NoGoogleGroups }
                    )
                    Text(stringResource(R.string.label_google_group), style = AppTheme.typography.body)
                }
                // The e-mail field is shown only while the option holds an e-mail. Each keystroke
                // replaces the option with a new GoogleGroupsEmail, and isError marks a blank or
                // malformed address such as "team@".
                if (method is GoogleGroupsEmail) {
                    OutlinedTextField(
                        value = method.email,
                        onValueChange = { InputFieldUpdater(option, 5)(GoogleGroupsEmail(it)) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.label_group_email)) },
                        isError = !method.isValid,
                        singleLine = true
                    )
                }
            }
            // Example: with an icon, name "Demo" and an empty package, filled is false. Once the
            // package is entered and the option is NoGoogleGroups, filled is true, because that
            // option is always valid. The description may stay blank.
            val filled = icon.value != null && (name.value as String).isNotBlank() && (packageName.value as String).isNotBlank() && method.isValid
            // The button is enabled only while uiState equals Idle; any other state disables it.
            // The values are passed exactly as typed, untrimmed.
            Button(
                onClick = { onSubmit(icon.value as Uri?, name.value as String, packageName.value as String, description.value as String, method) },
                modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
                enabled = filled && uiState == RegisterState.Idle
            ) { Text(stringResource(R.string.register_app)) }
        }
    }

    @Composable
    private fun FormField(state: MutableState<Any?>, kind: Int, label: Int, singleLine: Boolean = true) {
        // The value is cast from the state, so the state must hold a String. Multi-line fields
        // start three lines tall.
        OutlinedTextField(
            value = state.value as String,
            onValueChange = InputFieldUpdater(state, kind),
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(label)) },
            singleLine = singleLine,
            minLines = if (singleLine) 1 else 3
        )
    }

    /**
     * A null modifier falls back to the empty Modifier. onSubmit is passed to the typed form,
     * whose parameters it accepts as Any?.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("RegisterScreenCompiled")
    fun RegisterScreen(
        uiState: RegisterState, modifier: Modifier?, onBack: () -> Any?, onSubmit: (Any?, Any?, Any?, Any?, Any?) -> Any?, composer: Composer,
        changed: Int, default: Int,
    ) = (@Composable { RegisterScreen(uiState, modifier ?: Modifier, onBack, onSubmit) } as (Composer, Int) -> Unit)(composer, changed)
}
