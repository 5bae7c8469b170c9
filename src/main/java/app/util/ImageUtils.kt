package app.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object ImageUtils {
    /** The picture at [uri], or null when none can be read there (e.g. a web address). */
    fun loadBitmap(uri: Uri, resolver: ContentResolver): Bitmap? =
        runCatching { resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
}
