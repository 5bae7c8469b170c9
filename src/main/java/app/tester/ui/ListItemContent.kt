/*
 * Composes one lazy-list row or one navigation entry, chosen by kind. Kinds 0, 1 and 2 read the
 * item at the given index from items as an App, Tester or Post. They skip when the change flags
 * allow it and otherwise draw the matching composable with an ItemClickHandler that binds that
 * item to onClick. Any other kind reads onClick as a State holding the back stack, finds the last
 * entry equal to p2 and shows it inside LocalOwnersProvider.
 */
package app.tester.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import app.tester.ui.apps.ListItemCrossfade
import app.tester.ui.content.EntryContent
import app.tester.ui.entries.LocalOwnersProvider
import app.tester.ui.feed.PostItem
import app.tester.ui.testers.TesterItem
import com.talretix.tester.model.App
import com.talretix.tester.model.Post
import com.talretix.tester.model.Tester

class ListItemContent(
    private val kind: Int,
    private val items: Any,
    private val onClick: Any
) : (Any?, Any?, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Composer, p4: Int) {
        when (kind) {
            0 -> {
                val index = (p2 as Number).toInt()
                // Skip when neither the item scope nor the index changed
                var dirty = p4
                // Zero in the p1 bits means the caller did not say whether p1 changed, so the
                // composer is asked: 4 means changed and 2 means unchanged. Bits 0x70 are filled
                // the same way for the index, with 32 or 16.
                if ((p4 and 0xe) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                }
                if ((p4 and 0x70) == 0) {
                    dirty = dirty or (if (p3.changed(index)) 32 else 16)
                }
                // Example: with p4 of 0 and both values unchanged, dirty is 2 or 16, which is 18.
                // Then 18 and 0x2db gives 18, not 146, so the row is composed. Skipping needs a
                // masked value of 146 and a skipping composer.
                if ((dirty and 0x2db) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    // An index past the end of items throws here.
                    val app = (items as List<*>)[index] as App
                    p3.startReplaceableGroup(212051463)
                    ListItemCrossfade(
                        app,
                        ItemClickHandler(0, onClick as (Any?) -> Unit, app),
                        p3,
                        8
                    )
                    p3.endReplaceableGroup()
                }
            }
            1 -> {
                // Same flag handling as kind 0, but the rows are Tester items drawn by TesterItem.
                val index = (p2 as Number).toInt()
                var dirty = p4
                if ((p4 and 0xe) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                }
                if ((p4 and 0x70) == 0) {
                    dirty = dirty or (if (p3.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    val tester = (items as List<*>)[index] as Tester
                    p3.startReplaceableGroup(-42666064)
                    TesterItem(
                        tester,
                        ItemClickHandler(1, onClick as (Any?) -> Unit, tester),
                        p3,
                        8
                    )
                    p3.endReplaceableGroup()
                }
            }
            2 -> {
                // Same again for posts; ListContentHandler kind 1 builds this kind.
                val index = (p2 as Number).toInt()
                var dirty = p4
                if ((p4 and 0xe) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                }
                if ((p4 and 0x70) == 0) {
                    dirty = dirty or (if (p3.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    val post = (items as List<*>)[index] as Post
                    p3.startReplaceableGroup(-1921632412)
                    PostItem(
                        post,
                        ItemClickHandler(2, onClick as (Any?) -> Unit, post),
                        p3,
                        8
                    )
                    p3.endReplaceableGroup()
                }
            }
            else -> {
                val list = (onClick as State<List<*>>).value
                // Equality against p2 picks the entry. When several entries match, the one nearest
                // the end of the list wins, and when none match, nothing is composed.
                val last = list.lastOrNull { element -> p2 == element } as NavBackStackEntry?
                if (last != null) {
                    val content = composableLambda(
                        p3,
                        -1425390790,
                        true,
                        EntryContent(10, last, p1)
                    )
                    // items must be a SaveableStateHolder in this branch.
                    LocalOwnersProvider(
                        last,
                        items as SaveableStateHolder,
                        content,
                        p3,
                        456
                    )
                }
            }
        }
    }
}
