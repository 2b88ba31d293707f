/*
 * Checks settings that are kept in SharedPreferences. CommonConfig starts with personalRecommend
 * true and permissionHintTime 0, and each property writes through to the "_protocol_config" file
 * under its own name. SPFTheaterFollow keeps followed ids as a string set under "_follow_set" in
 * "_self_theater_follow". That set is null before the first follow, repeated follows collapse into
 * one entry, and unfollowing removes only the given id.
 */
package com.ralsator.white

import android.content.Context
import com.ralsator.white.fragment.SPFTheaterFollow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoredSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun commonConfigKeepsEachPropertyInItsFile() {
        assertTrue(CommonConfig.personalRecommend)
        // The defaults hold here because nothing has been written yet in this test.
        assertEquals(0L, CommonConfig.permissionHintTime)
        CommonConfig.permissionHintTime = 1_700_000_000_000L
        CommonConfig.personalRecommend = false
        CommonConfig.requestIMEIPermission = true
        CommonConfig.myIcon = 3
        val file = app.getSharedPreferences("_protocol_config", Context.MODE_PRIVATE)
        assertEquals(1_700_000_000_000L, file.getLong("permissionHintTime", 0))
        assertFalse(file.getBoolean("personalRecommend", true))
        assertTrue(file.getBoolean("requestIMEIPermission", false))
        assertEquals(3, file.getInt("myIcon", 0))
        // Reading back through the properties returns the same values that the file holds.
        assertEquals(listOf<Any>(1_700_000_000_000L, false, true, 3),
            listOf(CommonConfig.permissionHintTime, CommonConfig.personalRecommend, CommonConfig.requestIMEIPermission, CommonConfig.myIcon))
    }

    @Test
    fun followsAreKeptOnceEachAndUnfollowRemovesOnlyThatOne() {
        // Before any follow, the list is null rather than an empty set.
        assertNull(SPFTheaterFollow.getFollowList())
        SPFTheaterFollow.followDrama(7)
        SPFTheaterFollow.followDrama(12)
        // Following 7 a second time adds nothing, and the ids are stored as strings.
        SPFTheaterFollow.followDrama(7)
        assertEquals(setOf("7", "12"), SPFTheaterFollow.getFollowList())
        assertTrue(SPFTheaterFollow.isDramaFollow(7))
        SPFTheaterFollow.unFollowDrama(7)
        assertEquals(setOf("12"), SPFTheaterFollow.getFollowList())
        assertFalse(SPFTheaterFollow.isDramaFollow(7))
        assertTrue(SPFTheaterFollow.isDramaFollow(12))
        // The stored set itself holds only "12" once 7 has been unfollowed.
        assertEquals(setOf("12"), app.getSharedPreferences("_self_theater_follow", Context.MODE_PRIVATE).getStringSet("_follow_set", null))
    }
}
