/*
 * Checks the three rows on tab 3 and the feedback screen the third row opens. The first two rows
 * start ActivityWeb with url and title extras, and the third starts ActivityFeedBack. On the
 * feedback screen, empty text is refused with a toast while the progress bar stays hidden. Text
 * that is sent shows the progress bar, and after one second of main-looper time a toast appears
 * and the activity finishes.
 */
package com.ralsator.white

import android.view.View
import android.widget.EditText
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.yxs.ActivityFeedBack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class P3FragmentTest {

    @Test
    fun rowsOpenTheLegalPagesAndFeedback() {
        val activity = startMain()
        AppBase.instance.switchTab.value = 3
        idle()
        // Each click is followed at once by reading its started intent, so the list order matches
        // rows ly1 to ly3.
        val opened = listOf(R.id.ly1, R.id.ly2, R.id.ly3).map {
            activity.findViewById<View>(it).performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(listOf(ActivityWeb::class.java.name, ActivityWeb::class.java.name, ActivityFeedBack::class.java.name),
            opened.map { it.component!!.className })
        assertEquals(" http://docs.example/app/privacy_policy.html" to "隐私政策", opened[0].getStringExtra("url") to opened[0].getStringExtra("title"))
        assertEquals("http://docs.example/app/user_agreement.html" to "用户协议", opened[1].getStringExtra("url") to opened[1].getStringExtra("title"))

        // The feedback screen is built from the very intent that the third row started.
        val feedback = Robolectric.buildActivity(ActivityFeedBack::class.java, opened[2]).setup().get()
        val progress = feedback.findViewById<View>(R.id.feedback_progress_bar)
        feedback.findViewById<View>(R.id.feedback_deal).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(progress.isShown)
        // An empty submission leaves the progress bar hidden and the activity open.
        assertFalse(feedback.isFinishing)

        feedback.findViewById<EditText>(R.id.feedback_content).setText("希望增加更多菜谱")
        feedback.findViewById<View>(R.id.feedback_deal).performClick()
        assertTrue(progress.isShown)
        assertFalse(feedback.isFinishing)
        // The toast and the finish come from delayed work, which runs only once the main looper's
        // clock has moved forward one second.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
    }
}
