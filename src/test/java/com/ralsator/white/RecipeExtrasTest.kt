/*
 * Opens two full-screen pieces over the main screen and checks what each shows and how each
 * closes. GsInfoFragment shows the name and zuozhe of the first recipe from CpViewModel.getList1,
 * and nav_back removes it. The PopPushS pop-up, anchored on the window's decor view, shows a
 * prefix joined to the DateModel's day, along with its text and image. Its cancel closes both the
 * pop-up and the AddCPFragment host.
 */
package com.ralsator.white

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.bean.DateModel
import com.ralsator.white.fragment.story.AddCPFragment
import com.ralsator.white.fragment.story.GsInfoFragment
import com.ralsator.white.pop.PopPushS
import com.ralsator.white.vm.CpViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecipeExtrasTest {

    @Test
    fun authorPageShowsNameAndZuozheAndBackCloses() {
        val activity = startMain()
        val recipe = CpViewModel.getList1()[0]
        activity.showFullScreenFrag(GsInfoFragment.newInstance(recipe))
        idle()
        assertEquals(recipe.name, activity.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(recipe.zuozhe, activity.findViewById<TextView>(R.id.tv_author).text.toString())
        activity.findViewById<View>(R.id.nav_back).performClick()
        idle()
        assertNull(activity.findViewById<View>(R.id.tv_name))
    }

    @Test
    fun dayPopUpShowsTheDayAndItsCancelClosesTheHost() {
        val activity = startMain()
        val host = AddCPFragment.newInstance(1)
        activity.showFullScreenFrag(host)
        idle()
        // With day 15 and the prefix passed in, date_tv reads the prefix, then 15, then 日.
        PopPushS(activity, host).show(activity.window.decorView, DateModel(15, true, R.mipmap.img_1, "团圆饭"), "腊月")
        idle()
        assertEquals("腊月15日", onScreen<TextView>(R.id.date_tv)!!.text.toString())
        assertEquals("团圆饭", onScreen<TextView>(R.id.tv_content)!!.text.toString())
        // createdFromResId confirms the image was loaded from the model's resource.
        assertEquals(R.mipmap.img_1, shadowOf(onScreen<ImageView>(R.id.iv_img)!!.drawable).createdFromResId)
        tap(R.id.cancel)
        assertNull(onScreen<View>(R.id.date_tv))
        // iv_xq is gone too, so cancelling removed the host fragment as well as the pop-up.
        assertNull(activity.findViewById<View>(R.id.iv_xq))
    }
}
