/*
 * Applies user u-1 as a tester of two apps. getTester must find the entry by app and user,
 * getTesters must filter by app and state, and approve must move the entry from "applied" to
 * "approved" under the same id.
 */
package app.tester

import app.datasource.DataLayerTestBase
import com.talretix.tester.model.Tester
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TesterDataSourceTest : DataLayerTestBase() {

    @Test
    fun testerAppliesIsFoundListedByStateAndApproved() {
        val applied = await { testers.applyTester(Tester(appId = "app-1", userId = "u-1", email = "u1@example.com")) }.getOrThrow()
        await { testers.applyTester(Tester(appId = "app-2", userId = "u-1")) }
        assertEquals(applied, await { testers.getTester("app-1", "u-1") })
        assertEquals(listOf(applied), await { testers.getTesters("app-1", "applied") })
        await { testers.approve(applied) }
        // After approve, app-1 has no applied testers, and the app-2 application never appears in
        // app-1's lists.
        assertEquals(emptyList<Tester>(), await { testers.getTesters("app-1", "applied") })
        assertEquals(listOf(applied.id to "approved"), await { testers.getTesters("app-1", "approved") }.map { it.id to it.state })
    }
}
