/*
 * Runs one of four actions, chosen by kind, on the value it is invoked with, and reads its two
 * constructor arguments as different types for each kind. Kinds 0 and 1 add a lazy list of apps or
 * posts whose rows ListItemContent draws. Kind 2 passes an index and a post on to a callback. Any
 * other kind reacts to an in-app update check result: it starts a flexible or immediate update
 * through MainViewModel, or it flags a manual one.
 */
package app.tester.ui

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.MainViewModel
import app.lists.ItemKeyProvider
import app.update.AppUpdateStatus
import com.talretix.tester.model.App
import com.talretix.tester.model.Post
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import compose.asComposable

class ListContentHandler(
    private val kind: Int,
    private val callback: Any,
    private val items: Any
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            // Emits one lazy item per app, keyed by ItemKeyProvider over the same list; here callback
            // is the list and items the click handler.
            0 -> {
                val apps = callback as List<App>
                val onClick = items as (App) -> Unit
                (value as LazyListScope).items(
                    apps.size,
                    null,
                    ItemKeyProvider(1, apps),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        ListItemContent(0, apps, onClick)
                    ).asComposable<@Composable LazyItemScope.(Int) -> Unit>()
                )
            }
            // Same shape as kind 0, but for posts; ListItemContent kind 2 draws each row as a
            // PostItem.
            1 -> {
                val feeds = callback as List<Post>
                val onClickFeed = items as (Post) -> Unit
                (value as LazyListScope).items(
                    feeds.size,
                    null,
                    ItemKeyProvider(6, feeds),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        ListItemContent(2, feeds, onClickFeed)
                    ).asComposable<@Composable LazyItemScope.(Int) -> Unit>()
                )
            }
            // Here value is the Int passed to the callback, and items is the Post.
            2 -> {
                (callback as (Int, Post) -> Unit).invoke(value as Int, items as Post)
            }
            else -> {
                // In this branch value is the update info, callback is the view model, and items
                // is the activity that starts the update.
                val info = value as AppUpdateInfo
                val viewModel = callback as MainViewModel
                val activity = items as Activity
                // Nothing happens unless an update is available. When both types are allowed,
                // flexible is chosen over immediate.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        Log.d(
                            "MainViewModel",
                            "[tester20] checkInAppUpdateAvailable - updateType: FLEXIBLE"
                        )
                        viewModel.startInAppUpdate(
                            activity,
                            info,
                            AppUpdateType.FLEXIBLE
                        )
                    } else if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        Log.d(
                            "MainViewModel",
                            "[tester20] checkInAppUpdateAvailable - updateType: IMMEDIATE"
                        )
                        viewModel.startInAppUpdate(
                            activity,
                            info,
                            AppUpdateType.IMMEDIATE
                        )
                    } else {
                        // Neither in-app type is allowed, so the status becomes ManualUpdate;
                        // ViewModelActionHandler kind 17 turns that status into a Play Store
                        // route.
                        viewModel.updateStatus.value = AppUpdateStatus.ManualUpdate
                    }
                }
            }
        }
    }
}
