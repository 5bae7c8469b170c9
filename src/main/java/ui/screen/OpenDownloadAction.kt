/*
 * Opens downloadUrl with an ACTION_VIEW intent on the stored context and then calls
 * onClickInstall. The constructor that was used fixes kind: passing context first gives kind 1,
 * and passing the URL first gives kind 0.
 */
package ui.screen

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the download URL in a viewer and then reports the install click.
 */
class OpenDownloadAction : () -> Any? {
    // 0: skip when the URL is missing, else the URL is required
    @JvmField
    val kind: Int
    @JvmField
    val downloadUrl: String?
    @JvmField
    val context: Context
    @JvmField
    val onClickInstall: () -> Any?

    constructor(context: Context, downloadUrl: String?, onClickInstall: () -> Any?) {
        // Kind 1 requires a URL. A null URL throws NullPointerException from the !! before any
        // activity starts.
        kind = 1
        this.context = context
        this.downloadUrl = downloadUrl
        this.onClickInstall = onClickInstall
    }

    constructor(downloadUrl: String?, context: Context, onClickInstall: () -> Any?) {
        kind = 0
        this.downloadUrl = downloadUrl
        this.context = context
        this.onClickInstall = onClickInstall
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // With kind 0, a null URL does nothing, and the install callback is not called
                // either.
                if (downloadUrl != null){
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
                    )
                    // The callback runs only after startActivity returns. If startActivity throws,
                    // for example with ActivityNotFoundException, the callback is skipped.
                    onClickInstall()
                }
            }
            else -> {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl!!))
                )
                onClickInstall()
            }
        }
        return Unit
    }
}
