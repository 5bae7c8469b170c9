package com.talretix.tester.owner

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.datasource.DataLayerTestBase
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.talretix.tester.MainActivity
import com.talretix.tester.model.User
import credential.CredentialManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Signs in with the stand-in Google account, starts MainActivity and works its screens through the
 * semantics of every window (dialogs have their own), as an accessibility service would. The
 * Compose test rule is not used: it can not idle while a screen's spinner turns.
 */
abstract class UserDriver : DataLayerTestBase() {
    lateinit var me: User
    lateinit var activity: MainActivity

    fun signIn() {
        val option = GetGoogleIdOption.Builder().setServerClientId("web-client-id").build()
        val credential = await { CredentialManager().getCredential(RuntimeEnvironment.getApplication(), GetCredentialRequest(listOf(option))) }.credential
        me = await { profile.authenticate(GoogleIdTokenCredential.createFrom(credential.data).idToken, "fcm") }.getOrThrow()
    }

    fun start() { activity = Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun root(v: View): RootForTest? =
        v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    // Frames run as the looper's clock moves on; changes are applied and laid out as Compose's test rule does.
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(): List<SemanticsNode> {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.mapNotNull { root(it as View) }.onEach { it.measureAndLayoutForTest() }
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
    private fun until(what: String, check: (List<SemanticsNode>) -> Boolean): List<SemanticsNode> {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            val nodes = nodes()
            if (check(nodes)) return nodes
            check(System.currentTimeMillis() < end) { what + ": " + nodes.mapNotNull { it.text() } }
            Thread.sleep(2)
        }
    }
    private fun find(match: (SemanticsNode) -> Boolean) = until("node") { it.any(match) }.last(match)
    private fun hasText(text: String) = { n: SemanticsNode -> n.text() == text }
    private val field = { n: SemanticsNode -> SemanticsActions.SetText in n.config }
    private val button = { n: SemanticsNode -> SemanticsActions.OnClick in n.config }
    private fun tap(n: SemanticsNode) { generateSequence(n) { it.parent }.first(button).config[SemanticsActions.OnClick].action!!.invoke() }

    fun shown(text: String) = until(text) { it.any(hasText(text)) }
    fun gone(text: String) = until("no $text") { it.none(hasText(text)) }
    fun click(text: String) = tap(find(hasText(text)))
    fun type(text: String) = find(field).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    /** The last button beside [text], e.g. a row's delete icon. */
    fun clickIconBeside(text: String) = tap(find(hasText(text)).parent!!.children.last(button))
    fun clickSend() = tap(find(field).parent!!.children.last(button))
    /** The second button on screen: the post screen's top-bar action after the back arrow. */
    fun clickTopBarAction() = tap(nodes().filter(button)[1])
}
