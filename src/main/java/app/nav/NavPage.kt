package app.nav

import com.talretix.tester.model.App
import com.talretix.tester.model.Post

/** A page or action a screen asks its navigation handler for; [route] is its route in the graph. */
interface NavPage {
    val type: String

    fun route(): String = type

    companion object {
        /** Back, with nothing handed to the previous screen. */
        val Back: NavPage = BackRoute(null)
    }
}

/** Back; [data] is handed to the screen below. */
class BackRoute(val data: Any?) : NavPage {
    override val type: String get() = "back"
}

object SignInPage : NavPage {
    override val type: String get() = "signin"
}

object AppListPage : NavPage {
    override val type: String get() = "applist"
}

object FeedPage : NavPage {
    override val type: String get() = "feed"
}

object ProfilePage : NavPage {
    override val type: String get() = "profile"
}

/** Registering an app: the app list's register action (handler 1) and the profile's. */
object RegisterAppPage : NavPage {
    override val type: String get() = "register_app"
}

/** Writing a post: the feed's write action (handler 7) and the profile's. */
object RegisterPostPage : NavPage {
    override val type: String get() = "register_post"
}

object EditProfilePage : NavPage {
    override val type: String get() = "edit_profile"
}

/** The settings screen, from the profile. */
object SettingsPage : NavPage {
    override val type: String get() = "setting"
}

/** The FAQ form, from the settings. */
object FaqRoute : NavPage {
    override val type: String get() = "faq"
}

class AppDetailsPage(val app: App) : NavPage {
    override val type: String get() = "app_details"
}

class FeedbackRoute(val app: App) : NavPage {
    override val type: String get() = "feedback"
}

class PostRoute(val post: Post) : NavPage {
    override val type: String get() = "post"
}

class OutlinkRoute(val url: String) : NavPage {
    override val type: String get() = "outlink"
}

class PlayStoreRoute(val packageName: String) : NavPage {
    override val type: String get() = "play_store"
}
