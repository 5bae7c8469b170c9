/*
 * Registers an app with an icon through RegisterAppUseCase. fetchApps must list it with the
 * package name as id and state "testing", and the icon must be uploaded under
 * icons/owner/package.jpg.
 */
package app.repository

import android.graphics.Bitmap
import android.net.Uri
import app.datasource.DataLayerTestBase
import app.model.AppWithBitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest : DataLayerTestBase() {

    @Test
    fun appSavedWithIconIsListed() {
        val icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val form = AppWithBitmap("Demo", "com.example.demo", "A demo", icon, "owner-1", "group@googlegroups.com")
        val app = await { registerApp.execute(form) }.getOrThrow()
        assertEquals(listOf(app), await { apps.fetchApps() })
        assertEquals(listOf("com.example.demo", "owner-1", "testing", "group@googlegroups.com"),
            listOf(app.id, app.ownerId, app.state, app.googleGroupsEmail))
        // Uri.lastPathSegment decodes the segment, so for this to hold the icon URL must carry the
        // whole storage path, slashes encoded, in its last segment.
        assertEquals("icons/owner-1/com.example.demo.jpg", Uri.parse(app.icon).lastPathSegment)
        assertTrue(storage.storage.reference.child("icons/owner-1/com.example.demo.jpg").downloadUrl.isSuccessful)
    }
}
