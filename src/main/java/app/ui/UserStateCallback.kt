/*
 * Feeds values collected from flows into UI and view-model state, with kind choosing how the
 * captured object and the value are cast and updated. Nothing checks kind against the captured
 * type, so a mismatched pairing throws ClassCastException on the first emission.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.postdetail.PostDetailViewModel
import app.message.MessageEvent
import app.tester.ui.AppViewModel
import com.talretix.tester.R
import com.talretix.tester.model.User
import app.settings.SettingsViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import sessions.SessionEvent

class UserStateCallback(
    val captured: Any,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (value as ToastEventHandler).handle(captured as Context)
            1 -> {
                // A null user and a null point both yield 0L.
                val user = value as User?
                (captured as AppViewModel).points.value = user?.point ?: 0L
            }
            2 -> {
                val interaction = value as Interaction
                @Suppress("UNCHECKED_CAST") val list = captured as SnapshotStateList<Interaction>
                // The list holds only interactions still in progress, because each end event
                // removes its start; for example, Press then Release leaves it empty, and other
                // interaction types are ignored.
                when (interaction) {
                    is HoverInteraction.Enter -> list.add(interaction)
                    is HoverInteraction.Exit -> list.remove(interaction.enter)
                    is FocusInteraction.Focus -> list.add(interaction)
                    is FocusInteraction.Unfocus -> list.remove(interaction.focus)
                    is PressInteraction.Press -> list.add(interaction)
                    is PressInteraction.Release -> list.remove(interaction.press)
                    is PressInteraction.Cancel -> list.remove(interaction.press)
                }
            }
            3 -> (captured as PostDetailViewModel).currentUser.value = value as User?
            4 -> {
                val user = value as User?
                val list = buildList<MenuItem> {
                    add(SectionHeader(MessageEvent(R.string.profile)))
                    // The profile menu always has five entries, and only the second depends on
                    // sign-in: SIGN_IN when the user is null.
                    if (user != null) add(MenuRow(MenuAction.EDIT_PROFILE)) else add(MenuRow(MenuAction.SIGN_IN))
                    add(SectionHeader(MessageEvent(R.string.community)))
                    add(MenuRow(MenuAction.COMMUNITY_KAKAO_OPEN_CHAT))
                    add(MenuRow(MenuAction.COMMUNITY_REDDIT))
                }
                val items = (captured as app.profile.ProfileViewModel).items
                // Clearing before adding replaces the whole list instead of appending to earlier
                // items.
                items.clear()
                items.addAll(list)
            }
            5 -> {
                // Keep the value, then abort the collection
                @Suppress("UNCHECKED_CAST") val ref = captured as Ref.ObjectRef<Any?>
                ref.element = value
                // The exception propagates out of emit, so this collector stores at most the first
                // value before collection stops.
                throw UserStateSignal(this)
            }
            6 -> {
                val user = value as User?
                val list = buildList<MenuItem> {
                    // A signed-in user adds four account entries above the general section, giving
                    // seven entries instead of three.
                    if (user != null) {
                        add(SectionHeader(MessageEvent(R.string.manage_account)))
                        add(MenuRow(MenuAction.SIGN_OUT))
                        add(MenuRow(MenuAction.DEACTIVATE))
                        add(MenuDivider)
                    }
                    add(SectionHeader(MessageEvent(R.string.general)))
                    val packageInfo = (captured as SettingsViewModel).packageInfo
                    // Formats as versionName followed by the long version code in parentheses; for
                    // example, 2.1 and 40 give "2.1(40)".
                    add(VersionRow("${packageInfo.versionName}(${packageInfo.longVersionCode})"))
                    add(MenuRow(MenuAction.FAQ))
                }
                val items = (captured as SettingsViewModel).items
                items.clear()
                items.addAll(list)
            }
            // Kind 7 stores the session; any other unlisted kind falls to the else branch, which
            // converts any Number to Float, for example 3 to 3.0f.
            7 -> (captured as SessionHolder).session.set(value as SessionEvent)
            else -> (captured as ProgressHolder).progress.value = (value as Number).toFloat()
        }
    }
}
