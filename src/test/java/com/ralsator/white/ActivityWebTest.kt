package com.ralsator.white

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.dorvaria.quan.videowzproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityWebTest {
    @Test
    fun showsTitleLoadsTheGivenUrlAndBackCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityWeb::class.java)
            .putExtra("url", ConstantUrl.URL_PRIVACY).putExtra("title", "隐私政策")
        val activity = Robolectric.buildActivity(ActivityWeb::class.java, intent).setup().get()
        assertEquals("隐私政策", activity.findViewById<TextView>(R.id.title_tx).text.toString())
        assertEquals(ConstantUrl.URL_PRIVACY, shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        activity.findViewById<TextView>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
