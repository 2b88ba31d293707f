package com.ralsator.white

import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.dorvaria.quan.videowzproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityStartTest {

    private fun launch(): ActivityStart {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(ActivityStart::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun tap(id: Int) {
        onScreen<View>(id)!!.performClick()
        idle()
    }

    private fun nextStarted(activity: ActivityStart): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun firstLaunchShowsConsentText() {
        launch()
        val content = onScreen<TextView>(R.id.tv_content)!!
        windowRoots().forEach { println("screen: " + texts(it).joinToString(" | ")) }
        val text = content.text as Spanned
        assertTrue(text.startsWith("欢迎使用团圆乐看"))
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals("团圆乐看", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString())
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links)
    }

    @Test
    fun agreeIsStoredOpensMainScreenAndLaterLaunchSkipsThePopUp() {
        val first = launch()
        tap(R.id.tv_protocol_agree)
        val prefs = first.getSharedPreferences("_protocol_config", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("agreeProtocol", false))
        assertEquals(ActivityInterested::class.java.name, nextStarted(first).component!!.className)
        assertTrue(first.isFinishing)
        assertNull(onScreen<View>(R.id.tv_protocol_agree))

        val later = launch()
        assertNull(onScreen<View>(R.id.tv_protocol_agree))
        assertEquals(ActivityInterested::class.java.name, nextStarted(later).component!!.className)
        assertTrue(later.isFinishing)
    }

    @Test
    fun refuseShowsHintWhoseReviewShowsConsentAgainAndQuitFinishes() {
        val activity = launch()
        tap(R.id.tv_protocol_refuse)
        assertNull(onScreen<View>(R.id.tv_protocol_agree))
        tap(R.id.tv_protocol_review)
        assertTrue(onScreen<View>(R.id.tv_protocol_agree)!!.isShown)
        assertFalse(CommonConfig.agreeProtocol)

        tap(R.id.tv_protocol_refuse)
        tap(R.id.tv_protocol_quit)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun legalLinksAndConsentSpansOpenTheWebPage() {
        val activity = launch()
        val opened = mutableListOf<Pair<String?, String?>>()
        fun record() = nextStarted(activity).let {
            assertEquals(ActivityWeb::class.java.name, it.component!!.className)
            opened += it.getStringExtra("url") to it.getStringExtra("title")
        }
        activity.findViewById<View>(R.id.yh_wc_tx).performClick(); record()
        activity.findViewById<View>(R.id.ys_wc_tx).performClick(); record()
        val content = onScreen<TextView>(R.id.tv_content)!!
        val text = content.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).forEach { it.onClick(content); record() }
        val terms = ConstantUrl.URL_TERM_OF_USE to "用户协议"
        val privacy = ConstantUrl.URL_PRIVACY to "隐私政策"
        assertEquals(listOf(terms, privacy, terms, privacy), opened)
    }
}
