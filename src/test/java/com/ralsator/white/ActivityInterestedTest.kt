package com.ralsator.white

import android.graphics.Typeface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dorvaria.quan.videowzproject.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ActivityInterestedTest {

    private fun tabText(tabs: TabLayout, i: Int) =
        tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tv_tab_content)

    @Test
    fun fourTabsShowTheirPagesWithTheSelectedOneBold() {
        val activity = startMain()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(listOf("团圆记录", "团圆菜谱", "乐看影集", "我的"), (0 until tabs.tabCount).map { tabText(tabs, it).text.toString() })
        assertFalse(pager.isUserInputEnabled)
        assertTrue(activity.findViewById<View>(R.id.iv_add_jl).isShown)

        tabs.getTabAt(3)!!.view.performClick()
        idle()
        assertEquals(3, pager.currentItem)
        assertTrue(activity.findViewById<View>(R.id.ly3).isShown)
        assertEquals(Typeface.BOLD, tabText(tabs, 3).typeface.style)
        assertEquals(Typeface.NORMAL, tabText(tabs, 0).typeface.style)

        AppBase.instance.switchTab.value = 1
        idle()
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals(1, pager.currentItem)
        assertTrue(activity.findViewById<View>(R.id.shuffle_button).isShown)
    }

    @Test
    fun firstBackOnlyToastsAndIsConsumed() {
        val activity = startMain()
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals("连续按两次退出应用~", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
