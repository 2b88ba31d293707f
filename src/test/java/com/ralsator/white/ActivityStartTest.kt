package com.ralsator.white

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.dorvaria.quan.videowzproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityStartTest {

    private fun launch(): ActivityStart {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(ActivityStart::class.java, intent).setup().get()
        idle()
        return activity
    }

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
}
