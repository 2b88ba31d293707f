/*
 * Tests the countdown records on the main screen through their whole life: adding, showing,
 * surviving a restart and deleting. The add form refuses to save until it has both a text and a
 * date, and the date comes from a DatePickerDialog. Saving writes the record to the store that
 * SPFTheaterFollow.getDateModelListFromSp reads. Each list row shows the record's content, its
 * date and the days left until that date. The second test calls JLAdapter.calculateDaysBetweenOld
 * directly to show that the count follows calendar dates rather than elapsed hours.
 */
package com.ralsator.white

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.adapter.JLAdapter
import com.ralsator.white.fragment.SPFTheaterFollow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class FragmimeRLTest {

    /**
     * Unlike the list test, the records list here is looked up directly in the activity.
     */
    private fun rows(activity: ActivityInterested): RecyclerView = activity.findViewById(R.id.rv_jl)

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun addedRecordShowsWithItsCountdownSurvivesRestartAndDeletes() {
        val activity = startMain()
        assertTrue(activity.findViewById<View>(R.id.iv_null_jl).isShown)
        // With nothing stored, the empty placeholder shows and the list is hidden.
        assertFalse(rows(activity).isShown)

        activity.findViewById<View>(R.id.iv_add_jl).performClick()
        idle()
        // The push is refused twice, first with no content and then with content but no date.
        activity.findViewById<View>(R.id.iv_push).performClick()
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.guess_answer_et).setText("除夕团圆")
        activity.findViewById<View>(R.id.iv_push).performClick()
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast())

        // The target date is ten days ahead, so the saved row should count down from 10.
        val inTenDays = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 10) }
        activity.findViewById<View>(R.id.ll2).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(inTenDays[Calendar.YEAR], inTenDays[Calendar.MONTH], inTenDays[Calendar.DAY_OF_MONTH])
        // Pressing the positive button writes the chosen date into guess_answer_et2, formatted as
        // %tF.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val date = String.format("%tF", inTenDays)
        assertEquals(date, activity.findViewById<TextView>(R.id.guess_answer_et2).text.toString())
        // Choosing a date stores nothing, because the store stays empty until the push.
        assertTrue(SPFTheaterFollow.getDateModelListFromSp(activity)!!.isEmpty())

        activity.findViewById<View>(R.id.iv_push).performClick()
        idle()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertNull(activity.findViewById<View>(R.id.guess_answer_et))
        assertFalse(activity.findViewById<View>(R.id.iv_null_jl).isShown)
        val row = rows(activity).getChildAt(0)
        // This is the worked example: the row shows the content, the formatted date and the count
        // "10".
        assertEquals(listOf("除夕团圆", date, "10"), listOf(text(row, R.id.content), text(row, R.id.date), text(row, R.id.number)))

        val again = startMain()
        assertEquals(1, rows(again).childCount)
        assertEquals("除夕团圆", text(rows(again).getChildAt(0), R.id.content))
        // The row's de view deletes the record, which empties both the store and the adapter.
        rows(again).getChildAt(0).findViewById<View>(R.id.de).performClick()
        idle()
        assertTrue(SPFTheaterFollow.getDateModelListFromSp(again)!!.isEmpty())
        assertEquals(0, rows(again).adapter!!.itemCount)
    }

    @Test
    fun countdownCountsCalendarDaysWhateverTheTimeOfDay() {
        // Builds a date the given number of days from now with its hour replaced, while the
        // minutes and seconds stay as they are now.
        fun at(days: Int, hour: Int) = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, days)
            set(Calendar.HOUR_OF_DAY, hour)
        }.time
        val adapter = JLAdapter()
        // Yesterday at 23:00 gives -1, and today at both 0:00 and 23:00 gives 0. Tomorrow at 0:00
        // gives 1 and thirty days ahead gives 30. So a time earlier today still counts as 0 rather
        // than going negative.
        assertEquals(listOf(-1L, 0L, 0L, 1L, 30L),
            listOf(at(-1, 23), at(0, 0), at(0, 23), at(1, 0), at(30, 12)).map { adapter.calculateDaysBetweenOld(it) })
    }
}
