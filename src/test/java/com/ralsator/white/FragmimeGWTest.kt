/*
 * Drives the list opened from gw_button on tab 1 of the main screen, and checks both how its add
 * form accepts an entry and that entries persist. The add form's push button refuses an entry
 * until both text fields are filled and a picture has been picked. After a successful push, the
 * form closes and the list row shows the typed content and today's date. Views inside the list
 * fragment are found through inList, while views in the add form are found with onScreen, which
 * searches every open window. Each click is followed by idle so that posted work runs before the
 * next assertion.
 */
package com.ralsator.white

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvaria.quan.videowzproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FragmimeGWTest {

    /**
     * Each call builds a fresh ActivityInterested, so a later call reads only what earlier
     * activities stored.
     */
    private fun openList(): ActivityInterested {
        val activity = startMain()
        AppBase.instance.switchTab.value = 1
        idle()
        activity.findViewById<View>(R.id.gw_button).performClick()
        idle()
        return activity
    }

    /**
     * Finds the fragment by its class-name tag and fails the test with !! if no fragment was added
     * under that tag.
     */
    private fun <T : View> inList(activity: ActivityInterested, id: Int): T =
        activity.supportFragmentManager.findFragmentByTag(FragmimeGW::class.java.name)!!.requireView().findViewById(id)

    @Test
    fun addedEntryShowsWithTodaysDateAndSurvivesRestart() {
        // The image permission is granted before the screen opens, so the picture taps below start
        // a picker for answerPicker to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = openList()
        assertTrue(inList<View>(activity, R.id.iv_null_jl).isShown)
        inList<View>(activity, R.id.iv_add_jl).performClick()
        idle()
        onScreen<EditText>(R.id.guess_answer_et)!!.setText("年货")
        onScreen<EditText>(R.id.guess_answer_et2)!!.setText("对联、红包")
        tap(R.id.iv_push)
        // Both fields are filled but no picture has been picked yet, so the push is refused with a
        // toast.
        assertEquals("请输入完整信息或选择图片", ShadowToast.getTextOfLatestToast())

        // A repeated tap before answering still lets the single answered pick complete the form.
        tap(R.id.iv_xq)
        tap(R.id.iv_xq)
        answerPicker(activity)
        tap(R.id.iv_push)
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        // After a successful push the form is gone, so its first field can no longer be found.
        assertNull(activity.findViewById<View>(R.id.guess_answer_et))
        assertFalse(inList<View>(activity, R.id.iv_null_jl).isShown)
        val row = inList<RecyclerView>(activity, R.id.rv_jl).getChildAt(0)
        assertEquals("年货", row.findViewById<TextView>(R.id.content).text.toString())
        // The %tF format gives year-month-day, and an entry made now is expected to carry today's
        // date in that form.
        assertEquals(String.format("%tF", Date()), row.findViewById<TextView>(R.id.date).text.toString())
        tap(R.id.gw_back)
        assertNull(activity.findViewById<View>(R.id.gw_back))

        // Opened again in the same screen, the list takes a second entry.
        activity.findViewById<View>(R.id.gw_button).performClick()
        idle()
        inList<View>(activity, R.id.iv_add_jl).performClick()
        idle()
        onScreen<EditText>(R.id.guess_answer_et)!!.setText("灯笼")
        onScreen<EditText>(R.id.guess_answer_et2)!!.setText("一对")
        tap(R.id.iv_xq)
        answerPicker(activity)
        tap(R.id.iv_push)
        assertEquals(2, inList<RecyclerView>(activity, R.id.rv_jl).adapter!!.itemCount)

        // A brand-new activity still shows both entries, so they were stored outside the first
        // activity.
        val again = openList()
        assertEquals(2, inList<RecyclerView>(again, R.id.rv_jl).adapter!!.itemCount)
    }
}
