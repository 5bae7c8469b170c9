/*
 * Reads an activity's Compose UI for tests. Both helpers first idle the main looper so pending
 * work is drawn. texts collects every Text semantics value under the Compose root found in the
 * view tree, and capture draws the decor view onto a white bitmap and saves it as a PNG.
 */
package com.talretix.tester

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The texts an activity's Compose root shows, and its screen drawn into a PNG. */
object Screens {
    /**
     * Depth-first search of the view tree. The first RootForTest found wins, and the result is
     * null when there is none.
     */
    private fun root(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Flattens the tree in pre-order, so texts come out parent before children, in child order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    fun texts(activity: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        // Without a Compose root, texts returns an empty list.
        val root = root(activity.window.decorView) ?: return emptyList()
        // Uses the unmerged tree, so each node reports its own texts rather than texts merged up
        // from its children. A node can carry several texts, and all of them are kept.
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { text -> text.text } ?: emptyList() }
    }

    fun capture(activity: Activity, file: File) {
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // The white fill comes first so transparent parts of the view show as white in the PNG.
        bitmap.eraseColor(Color.WHITE)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.absolutePath}")
    }
}
