package app.ui

import app.message.MessageEvent

/** The actions of the profile, settings and app-detail menus; handlers tell them apart by ordinal. */
enum class MenuAction {
    EDIT_PROFILE,
    MY_APPS,
    SETTINGS,
    COMMUNITY_KAKAO_OPEN_CHAT,
    COMMUNITY_REDDIT,
    SIGN_IN,
    SIGN_OUT,
    DEACTIVATE,
    VERSION,
    FAQ,
    APPLIED_TESTERS,
    APPROVED_TESTERS,
    FEEDBACK,
}

/** A row of a menu list. */
sealed interface MenuItem

class SectionHeader(val title: MessageEvent) : MenuItem

class MenuRow(val action: MenuAction) : MenuItem

object MenuDivider : MenuItem

class VersionRow(val version: String) : MenuItem
