package ui.screen

/**
 * Passes the link to the copy callback.
 */
class CopyLinkAction : () -> Any? {
    // 0: skip when the link is missing, else the link is required
    @JvmField
    val kind: Int
    @JvmField
    val link: String?
    @JvmField
    val onClickCopy: (Any?) -> Any?

    /**
     * Any kind other than 0 requires a non-null link. Kinds 1 and above behave alike.
     */
    constructor(onClickCopy: (Any?) -> Any?, link: String?, kind: Int) {
        this.kind = kind
        this.onClickCopy = onClickCopy
        this.link = link
    }

    /**
     * With kind 0, a null link makes invoke skip the callback.
     */
    constructor(link: String?, onClickCopy: (Any?) -> Any?) {
        kind = 0
        this.link = link
        this.onClickCopy = onClickCopy
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                if (link != null){
                    onClickCopy(link)
                }
            }
            1 -> {
                onClickCopy(link!!)
            }
            else -> {
                onClickCopy(link!!)
            }
        }
        return Unit
    }

}
