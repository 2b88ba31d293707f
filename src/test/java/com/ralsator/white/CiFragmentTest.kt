package com.ralsator.white

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.adapter.CPAdapter
import com.ralsator.white.fragment.SPFTheaterFollow
import com.ralsator.white.vm.CpViewModel
import com.stx.xhb.xbanner.XBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CiFragmentTest {
    private lateinit var activity: ActivityInterested

    @Before
    fun openRecipesTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity = startMain()
        AppBase.instance.switchTab.value = 1
        idle()
    }

    private fun grid(): RecyclerView = activity.findViewById(R.id.recycler_view)

    private fun shown() = (grid().adapter as CPAdapter).data.map { it.name }

    private fun builtIn() = CpViewModel.getList1().map { it.name }

    private fun addRecipe(name: String) {
        activity.findViewById<View>(R.id.add_cp_button).performClick()
        idle()
        tap(R.id.iv_xq)
        tap(R.id.iv_xq)
        answerPicker(activity)
        onScreen<EditText>(R.id.guess_answer_et)!!.setText(name)
        onScreen<EditText>(R.id.guess_answer_et2)!!.setText("做法")
        onScreen<EditText>(R.id.guess_answer_et3)!!.setText("食材")
        tap(R.id.iv_push)
    }

    @Test
    fun bannerGridShuffleAndRecipePage() {
        val banner = activity.findViewById<XBanner>(R.id.banner)
        assertEquals(3, banner.adapter!!.count)
        val pages = (0 until banner.childCount).map { shadowOf(banner.getChildAt(it).background).createdFromResId }
        assertEquals(listOf(R.mipmap.bg_cp1, R.mipmap.bg_cp3, R.mipmap.bg_cp2), pages)

        assertEquals(10, builtIn().size)
        assertEquals(builtIn().take(4), shown())
        assertEquals(4, grid().adapter!!.itemCount)
        activity.findViewById<View>(R.id.shuffle_button).performClick()
        idle()
        assertEquals(builtIn().take(4), shown())

        val first = (grid().adapter as CPAdapter).data[0]
        grid().getChildAt(0).performClick()
        idle()
        assertEquals(first.name, activity.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(first.zuozhe, activity.findViewById<TextView>(R.id.tv_author).text.toString())
        assertEquals(first.cl, activity.findViewById<TextView>(R.id.tv_cl).text.toString())
        assertEquals(first.img, shadowOf(activity.findViewById<ImageView>(R.id.image).drawable).createdFromResId)
        activity.findViewById<View>(R.id.back).performClick()
        idle()
        assertNull(activity.findViewById<View>(R.id.tv_cl))
    }

    @Test
    fun addedRecipeStaysInTheGridThroughShufflesAndRestart() {
        activity.findViewById<View>(R.id.add_cp_button).performClick()
        idle()
        tap(R.id.iv_push)
        assertEquals("请输入完整信息或选择图片", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.nav_back).performClick()
        idle()

        activity.findViewById<View>(R.id.shuffle_button).performClick()
        addRecipe("饺子")
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        assertNull(activity.findViewById<View>(R.id.iv_xq))
        assertEquals(builtIn().take(4) + "饺子", shown())
        activity.findViewById<View>(R.id.shuffle_button).performClick()
        idle()
        assertEquals(builtIn().take(4) + "饺子", shown())
        assertEquals(5, grid().adapter!!.itemCount)
        val saved = SPFTheaterFollow.getDateModelListFromSp2(activity)!!.single()!!
        assertEquals(listOf(0, "饺子", "食材", "做法"), listOf(saved.img, saved.name, saved.zuozhe, saved.cl))
        assertTrue(saved.img2!!.startsWith("file:"))
        grid().scrollToPosition(4)
        idle()
        grid().findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        idle()
        assertEquals("饺子", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("做法", activity.findViewById<TextView>(R.id.tv_cl).text.toString())
        activity.findViewById<View>(R.id.back).performClick()
        idle()

        openRecipesTab()
        assertEquals("饺子", shown().last())
        assertEquals(10, builtIn().size)
    }
}
