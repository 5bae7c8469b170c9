package popup

/** The texts of a popup, by string resource. */
data class PopupInfo(val titleRes: Int, val messageRes: Int)
