/*
 * Lays out the feed as a full-screen lazy column with a write button floating over its bottom-end
 * corner. The second overload composes the same layout through a given composer.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.tester.ui.ListContentHandler
import app.tester.ui.feed.PostActionButton
import app.theme.AppTheme

/** The feed: its posts, opened by [onClickFeed], and the write button. */
@Composable
fun SelectionList(feeds: SnapshotStateList<*>, onClickFeed: (Any?) -> Unit, onClickAdd: () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        // ListContentHandler builds the list's rows (kind 1) from feeds and forwards clicks to
        // onClickFeed. Because feeds is a snapshot list, changes to it recompose the list.
        LazyColumn(Modifier.fillMaxSize(), content = ListContentHandler(1, feeds, onClickFeed))
        // The button is declared after the list inside the Box, so it is drawn on top of the rows,
        // inset from the corner by the medium spacing.
        PostActionButton(onClickAdd, Modifier.align(Alignment.BottomEnd).padding(AppTheme.spacing.medium))
    }
}

@Suppress("UNCHECKED_CAST")
@JvmName("SelectionListCompiled")
internal fun SelectionList(feeds: SnapshotStateList<*>, onClickFeed: (Any?) -> Unit, onClickAdd: () -> Unit, composer: Composer, changed: Int) =
    (@Composable { SelectionList(feeds, onClickFeed, onClickAdd) } as (Composer, Int) -> Unit)(composer, changed)
