/*
 * Dispatches single-argument callbacks by the kind number given at construction, so one class
 * serves as the function reference for key handling, pull-to-refresh and many screen actions. Kind
 * 0 processes text field key events against a KeyInputProcessor receiver: printable key-downs,
 * including dead-key combinations, are committed as text, while other key-downs are mapped to key
 * commands that run on a PreparedEdit. Kind 4 feeds a drag delta into a PullState. The remaining
 * kinds cast the receiver to a view model and then send navigation events, copy text to the
 * clipboard, change dialog state or launch coroutines in the view model's scope. The receiver's
 * type has to match the kind, because each branch casts it directly.
 */
package textfield

import android.content.ClipData
import android.view.KeyCharacterMap
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.message.MessageEvent
import app.ui.MenuAction
import com.talretix.tester.R
import app.tester.viewmodel.TesterViewModel
import app.tester.ui.AppViewModel
import com.talretix.tester.model.App
import com.talretix.tester.model.Feedback
import com.talretix.tester.model.Post
import com.talretix.tester.model.Reply
import com.talretix.tester.model.Tester
import com.talretix.tester.model.User
import commands.KeyCommands
import app.feed.FeedViewModel
import coroutines.Launcher
import app.settings.state.SettingsState
import app.nav.FeedbackRoute
import app.nav.AppDetailsPage
import app.nav.FaqRoute
import app.nav.EditProfilePage
import app.nav.OutlinkRoute
import app.nav.PostRoute
import app.nav.SignInPage
import app.nav.Testers
import app.feedback.DoneState
import app.feedback.sendFeedback
import app.feedback.UiState
import app.feedback.dismissFeedback
import app.feedback.FeedbackViewModel
import key.KeyEvents
import app.profile.ProfileViewModel
import app.postdetail.addReply
import app.postdetail.PostDetailViewModel
import app.postdetail.deleteReply
import app.post.AddPostAction
import app.post.AddPostViewModel
import refresh.PullState
import selection.PreparedEdit
import app.settings.SettingsViewModel
import app.tester.ui2.approveTester
import app.tester.ui2.TestersLoaded
import app.tester.ui2.TestersState
import values.ValueClasses

class TextFieldEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /** The reference `receiver::name` whose body is this kind. */
    constructor(receiver: Any, name: String, kind: Int) : this(1, receiver, receiver.javaClass, name, "", 0, kind)

    /**
     * Kind 0 returns whether the key event was consumed, kind 4 returns the consumed pull delta as
     * a Float, and every other kind returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Only ACTION_DOWN events whose unicodeChar is not an ISO control character can
                // produce a commit; every other event falls through to key-command mapping below.
                val event = (value as KeyEvent).nativeKeyEvent
                val keyInput = receiver as KeyInputProcessor
                val action = event.action
                var consumed = true
                val command: CommitTextCommand?
                if (action == android.view.KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                    val deadKeyBuffer = keyInput.deadKeyBuffer
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    // A set high bit marks a dead key; it is kept and combined with the next character.
                    if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                        // The accent is stored without the marker bit, and no text is committed
                        // for this key press.
                        deadKeyBuffer.deadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        val deadChar = deadKeyBuffer.deadChar
                        if (deadChar != null) {
                            deadKeyBuffer.deadChar = null
                            // A pending accent is consumed by the next printable key. When
                            // getDeadChar returns 0, the two do not combine, so only the plain
                            // character is committed and the accent is dropped.
                            val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                            codePoint = if (combined == 0) unicodeChar else combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        // appendCodePoint turns a supplementary code point into a surrogate pair,
                        // and new cursor position 1 places the cursor after the inserted text.
                        CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }

                var result = false
                val cursorMemory = keyInput.cursorMemory
                val editable = keyInput.editable
                if (command != null) {
                    if (editable) {
                        keyInput.applyCommands(listOf(command))
                        // The cached x in CursorMemory is reset after each commit, so a later read
                        // starts over instead of reusing a value computed before the edit.
                        cursorMemory.cachedX = null
                    } else {
                        // In a non-editable field a typed character is reported as not consumed,
                        // so onKeyEvent lets the event continue to other handlers.
                        consumed = false
                    }
                    result = consumed
                } else if (ValueClasses.intEquals(KeyEvents.typeOf(event), 2)) {
                    val keyCommand = keyInput.keyMapping.map(event)
                    // A mapped value of 0 means no command. Commands for which
                    // KeyCommands.editsText is true are skipped in a non-editable field, while
                    // other commands still run.
                    if (keyCommand != 0 && (!KeyCommands.editsText(keyCommand) || editable)) {
                        val consumedRef = kotlin.jvm.internal.Ref.BooleanRef()
                        consumedRef.element = true
                        // The runner works on a PreparedEdit built from the current value, offset
                        // mapping, layout and cursor memory, and it may set consumedRef to false
                        // to report the key as unused.
                        val runner = KeyCommandRunner(keyCommand, keyInput, consumedRef)
                        val layoutResult = keyInput.state.layoutResult()
                        val current = keyInput.value
                        val offsetMapping = keyInput.offsetMapping
                        val edit = PreparedEdit(current, offsetMapping, layoutResult, cursorMemory)
                        runner.invoke(edit)
                        // onValueChange is called only when the runner changed the selection or
                        // the text; an unchanged edit sends nothing.
                        if (edit.selection != current.selection ||
                            edit.text != current.text
                        ) {
                            val selection = edit.selection
                            val newValue = TextFieldValue.copyOf(current, edit.text, selection, 4)
                            keyInput.onValueChange.invoke(newValue)
                        }

                        val undoHistory = keyInput.undoHistory
                        if (undoHistory != null) {
                            // forceSnapshot is set after every key command that runs, whether or
                            // not the command changed the value.
                            undoHistory.forceSnapshot = true
                        }
                        result = consumedRef.element
                    }
                }
                result
            }
            1 -> {
                val app = value as App
                val viewModel: BaseViewModel = receiver as AppViewModel
                viewModel.sendEvent(AppDetailsPage(app))
                Unit
            }
            2 -> {
                val item = value as MenuAction
                val viewModel = receiver as TesterViewModel
                // Only ordinals 10, 11 and 12 act. The first two send the Testers route for the
                // current app's id with status applied or approved, and 12 opens FeedbackRoute for
                // that app; other ordinals are ignored.
                when (item.ordinal) {
                    10 -> {
                        val id = viewModel.currentApp().id
                        viewModel.sendEvent(Testers(id, "applied"))
                    }
                    11 -> {
                        val id = viewModel.currentApp().id
                        viewModel.sendEvent(Testers(id, "approved"))
                    }
                    12 -> {
                        val app = viewModel.currentApp()
                        viewModel.sendEvent(FeedbackRoute(app))
                    }
                    else -> {}
                }
                Unit
            }
            3 -> {
                val url = value as String
                val viewModel = receiver as TesterViewModel
                val data = ClipData.newPlainText("url", url)
                viewModel.clipboard.setPrimaryClip(data)
                // After the URL is placed on the clipboard as plain text labelled url, a message
                // confirms the copy.
                viewModel.showMessage(MessageEvent(R.string.msg_link_copied))
                Unit
            }
            4 -> {
                val delta = (value as Number).toFloat()
                val pullState = receiver as PullState
                // While refreshing, the delta is not consumed, and neither the distance nor the
                // position changes.
                val refreshing = pullState.isRefreshing()
                var consumed = 0.0f
                if (!refreshing) {
                    val distance = pullState.distance
                    val newDistance = (distance.get() + delta).coerceAtLeast(0.0f)
                    // Distance cannot drop below zero, so only part of an upward delta may be
                    // consumed: distance 10 with delta -15 becomes 0, and the branch returns -10.
                    consumed = newDistance - distance.get()
                    distance.set(newDistance)

                    val adjusted = pullState.adjustedDistance()
                    val threshold = pullState.threshold
                    val position = if (adjusted <= threshold.get()) {
                        pullState.adjustedDistance()
                    } else {
                        // Past the threshold the position is eased. The overshoot o is the ratio
                        // beyond 1, clamped to 0..2, and eased = o - o²/4. With threshold and
                        // thresholdValue both 100 and adjusted 150, o = 0.5, eased = 0.4375 and
                        // position = 143.75. At o = 2 eased reaches 1, so the position stops at
                        // twice the threshold.
                        val overshoot = (
                            Math.abs(pullState.adjustedDistance() / pullState.thresholdValue()) - 1.0f
                        ).coerceIn(0.0f, 2.0f)
                        val eased = overshoot - Math.pow(overshoot.toDouble(), 2.0).toFloat() / 4
                        val extra = threshold.get() * eased
                        threshold.get() + extra
                    }
                    pullState.position.set(position)
                }
                consumed
            }
            5 -> {
                val feedback = value as Feedback
                val viewModel = receiver as FeedbackViewModel
                // Dismissal happens only when the feedback screen is in DoneState; any other state
                // makes this call a no-op.
                val state = viewModel.uiState.value as UiState?
                val loaded = if (state is DoneState) state else null
                if (loaded != null) {
                    Launcher.launch(
                        viewModel.viewModelScope, null, 0,
                        { dismissFeedback(viewModel, feedback, loaded) }, 3
                    )
                }
                Unit
            }
            6 -> {
                val text = value as String
                val viewModel = receiver as FeedbackViewModel
                // Sending runs in a coroutine in the view model's scope, so this callback returns
                // before the work finishes.
                Launcher.launch(viewModel.viewModelScope, null, 0, { sendFeedback(viewModel, text) }, 3)
                Unit
            }
            7 -> {
                val tester = value as Tester
                val viewModel = receiver as app.tester.ui2.TesterViewModel
                val state = viewModel.uiState.value as TestersState?
                val loaded = if (state is TestersLoaded) state else null
                if (loaded != null) {
                    // The tester is removed from the loaded list before the coroutine starts. A
                    // copy with state approved is then handed to approveTester together with that
                    // list.
                    loaded.testers.remove(tester)
                    val approvedTester = tester.copy(state = "approved")
                    Launcher.launch(
                        viewModel.viewModelScope, null, 0,
                        { viewModel.approveTester(approvedTester, loaded) }, 3
                    )
                }
                Unit
            }
            8 -> {
                val email = value as String
                val viewModel = receiver as app.tester.ui2.TesterViewModel
                val data = ClipData.newPlainText("email", email)
                viewModel.clipboardManager.setPrimaryClip(data)
                viewModel.showMessage(MessageEvent(R.string.msg_email_copied))
                Unit
            }
            9 -> {
                val post = value as Post
                val viewModel: BaseViewModel = receiver as FeedViewModel
                viewModel.sendEvent(PostRoute(post))
                Unit
            }
            10 -> {
                val text = value as String
                val viewModel = receiver as AddPostViewModel
                val user = viewModel.authRepo.userState.value as User?
                if (user != null) {
                    Launcher.launch(
                        viewModel.viewModelScope, null, 0,
                        { AddPostAction(text, user, viewModel)() }, 3
                    )
                }
                Unit
            }
            11 -> {
                val text = value as String
                val viewModel = receiver as PostDetailViewModel
                val user = viewModel.currentUser.value as User?
                if (user == null) {
                    viewModel.sendEvent(SignInPage)
                } else {
                    Launcher.launch(
                        viewModel.viewModelScope, null, 0,
                        { addReply(text, user, viewModel) }, 3
                    )
                }
                Unit
            }
            12 -> {
                val reply = value as Reply
                val viewModel = receiver as PostDetailViewModel
                Launcher.launch(viewModel.viewModelScope, null, 0, { deleteReply(reply, viewModel) }, 3)
                Unit
            }
            13 -> {
                val item = value as MenuAction
                val viewModel = receiver as ProfileViewModel
                // Ordinal 0 opens profile editing, 3 and 4 each log an analytics event and open an
                // outside link, and 5 opens sign-in; other ordinals are ignored.
                when (item.ordinal) {
                    0 -> {
                        viewModel.sendEvent(EditProfilePage)
                    }
                    3 -> {
                        viewModel.analytics.logEvent("kakao", null)
                        viewModel.sendEvent(OutlinkRoute("https://chat.example/o/room"))
                    }
                    4 -> {
                        viewModel.analytics.logEvent("reddit", null)
                        viewModel.sendEvent(OutlinkRoute("https://www.reddit.com/r/IndieAndroidDeveloper/"))
                    }
                    5 -> {
                        viewModel.sendEvent(SignInPage)
                    }
                    else -> {}
                }
                Unit
            }
            else -> {
                // Any kind not matched above lands here, so the receiver must be a
                // SettingsViewModel. Ordinal 6 signs out and waits for that job, 7 shows the
                // dialog and 9 opens the FAQ.
                val item = value as MenuAction
                val viewModel = receiver as SettingsViewModel
                when (item.ordinal) {
                    6 -> {
                        Launcher.launch(viewModel.viewModelScope, null, 0, { viewModel.signOut().join() }, 3)
                    }
                    7 -> {
                        viewModel.dialogState.value = SettingsState.DialogShown
                    }
                    9 -> {
                        viewModel.sendEvent(FaqRoute)
                    }
                    else -> {}
                }
                Unit
            }
        }
    }
}
