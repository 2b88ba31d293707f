/*
 * Covers small shared helpers: the text-row adapter, the abstract activity and fragment bases, a
 * gradient text view, FileUtil and the ExtensionCommon extensions. The three classes at the top
 * give the abstract bases a concrete binding so that Robolectric can start them. FeedActivityWhite
 * and FeedActivity each inflate FeedFragmentBinding. FeedFragment counts its lazyLoad calls and
 * exposes its binding, which lets a test watch the fragment base's load timing and view binding.
 * Each test builds what it needs from the Robolectric application or from a freshly started main
 * screen.
 */
package com.ralsator.white

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.FeedFragmentBinding
import com.dorvaria.quan.videowzproject.R
import com.dorvaria.quan.videowzproject.white.ActivityWhiteBase
import com.dorvaria.quan.videowzproject.white.WhiteDetaliEnAdapter
import com.ralsator.ExtensionCommon.absHash
import com.ralsator.ExtensionCommon.deviceHeight
import com.ralsator.ExtensionCommon.deviceWidth
import com.ralsator.ExtensionCommon.dp
import com.ralsator.ExtensionCommon.sp
import com.ralsator.white.base.ActivityBase
import com.ralsator.white.base.FragmentWhiteBase
import com.ralsator.white.bean.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * This concrete subclass lets the abstract white base be built and set up; its binding is inflated
 * with no parent view.
 */
class FeedActivityWhite : ActivityWhiteBase<FeedFragmentBinding>() {
    override fun createBinding() = FeedFragmentBinding.inflate(layoutInflater, null, false)
}

class FeedActivity : ActivityBase<FeedFragmentBinding>() {
    override fun createBinding() = FeedFragmentBinding.inflate(layoutInflater, null, false)
}

/**
 * The overrides keep the fragment inert: statusBar does nothing and onKeyCodeBack always reports
 * the key as handled.
 */
class FeedFragment : FragmentWhiteBase<FeedFragmentBinding>(R.layout.fragment_feed) {
    var loads = 0
    override fun createBinding(view: View) = FeedFragmentBinding.bind(view)
    override fun statusBar() {}
    /**
     * The test reads this counter to see how many times the base ran its lazy load.
     */
    override fun lazyLoad() { loads++ }
    /**
     * If the binding lacks its container when getData runs, this fails the test.
     */
    override fun getData() { assertNotNull(bind.flDramaContainer) }
    override fun onKeyCodeBack() = true
    /**
     * Exposes the base's bind so that a test can compare it with the fragment's view.
     */
    fun bound() = bind
}

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun textRowsCopyToTheClipboardAndShare() {
        val activity = startMain()
        val adapter = WhiteDetaliEnAdapter(activity, listOf("年年有余", "阖家欢乐"))
        // The view type is asked for position 1, so the holder matches the second row.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)
        assertEquals("阖家欢乐", holder.itemView.findViewById<TextView>(R.id.content_tx1).text.toString())
        // Tapping content_tx3 copies the row's text to the clipboard and shows a toast.
        holder.itemView.findViewById<View>(R.id.content_tx3).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("阖家欢乐", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast())

        // The started intent wraps the send intent under EXTRA_INTENT, and the test unwraps it to
        // check the action, type and text.
        adapter.share("阖家欢乐", activity)
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "阖家欢乐"), listOf(send.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT)))
    }

    @Test
    fun baseClassesAndGridFragmentBindAndShowTheirViews() {
        for (activity in listOf(Robolectric.buildActivity(FeedActivityWhite::class.java).setup().get(),
                Robolectric.buildActivity(FeedActivity::class.java).setup().get())) {
            assertTrue(activity.findViewById<View>(R.id.fl_drama_container).isShown)
        }
        val main = startMain()
        val fragment = FeedFragment()
        // FeedFragment is shown first and GridFragment on top of it, and after idle the feed has
        // loaded exactly once.
        main.showFullScreenFrag(fragment)
        main.showFullScreenFrag(GridFragment.newInstance())
        idle()
        assertEquals(1, fragment.loads)
        // bind.root is the very view the fragment returned, not a copy inflated separately.
        assertSame(fragment.requireView(), fragment.bound().root)
        // A new view of the same fragment loads again.
        main.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        main.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertEquals(2, fragment.loads)
        // single() fails if there is no GridFragment or more than one.
        val grid = main.supportFragmentManager.fragments.filterIsInstance<GridFragment>().single()
        assertNotNull(grid.requireView().findViewById<View>(R.id.fl_drama_container))
    }

    @Test
    fun gradientTextViewDrawsOneColourOrAGradient() {
        // Built without attributes, the view draws in #949294 with no shader until gradient
        // colours are set.
        val view = GradientTextView(app, null)
        view.text = "团圆"
        view.layout(0, 0, 100, 40)
        val canvas = Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        assertEquals(Color.parseColor("#949294"), view.paint.color)
        assertEquals(Color.parseColor("#949294"), view.currentTextColor)
        assertNull(view.paint.shader)
        // With two colours set, the next draw installs a LinearGradient on the paint.
        view.setGradientColors(intArrayOf(Color.RED, Color.BLUE))
        view.draw(canvas)
        assertTrue(view.paint.shader is LinearGradient)
    }

    @Test
    fun fileUtilAndExtensionsDoWhatTheySay() {
        val files = FileUtil()
        val album = files.getAlbumDir(app)
        assertTrue(album.isDirectory)
        val nested = File(album, "a/b").apply { mkdirs() }
        File(nested, "c.mp4").writeText("x")
        File(album, "a/d.png").writeText("y")
        // deleteDirectory removes the directory with its nested folders and files, both at depth
        // one and depth two.
        files.deleteDirectory(File(album, "a").path)
        assertFalse(File(album, "a").exists())
        // The file name has the form VID_, eight digits, an underscore, six digits and then .mp4.
        assertTrue(files.getVideoFileName().matches(Regex("VID_\\d{8}_\\d{6}\\.mp4")))

        val metrics = Resources.getSystem().displayMetrics
        // dp multiplies by the system density and sp by its scaled density; at density 2, for
        // example, 10f.dp is 20.
        assertEquals(10f * metrics.density, 10f.dp, 0.001f)
        assertEquals(10f * metrics.scaledDensity, 10f.sp, 0.001f)
        // absHash equals Math.abs of the string's hashCode.
        assertEquals(Math.abs("团圆".hashCode()), "团圆".absHash())
        assertEquals(app.resources.displayMetrics.heightPixels, app.deviceHeight())
        assertEquals(app.resources.displayMetrics.widthPixels, app.deviceWidth())
    }
}
