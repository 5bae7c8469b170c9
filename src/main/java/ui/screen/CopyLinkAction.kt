package ui.screen

import A8.l_2
import N8.a_2
import N8.c_2

/**
 * Passes the link to the copy callback.
 */
class CopyLinkAction : a_2 {
    // 0: skip when the link is missing, else the link is required
    @JvmField
    val kind: Int
    @JvmField
    val link: String?
    @JvmField
    val onClickCopy: c_2

    /**
     * Any kind other than 0 requires a non-null link. Kinds 1 and above behave alike.
     */
    constructor(onClickCopy: c_2, link: String?, kind: Int) {
        this.kind = kind
        this.onClickCopy = onClickCopy
        this.link = link
    }

    /**
     * With kind 0, a null link makes invoke skip the callback.
     */
    constructor(link: String?, onClickCopy: c_2) {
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
        return l_2.a
    }

}
