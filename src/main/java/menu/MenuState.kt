package menu

import com.talretix.tester.model.App

/** The profile's "my apps" section: the signed-in user's apps under test, opened by [onClickApp]. */
class MenuState(val apps: List<App>, val onClickApp: (App) -> Unit)
