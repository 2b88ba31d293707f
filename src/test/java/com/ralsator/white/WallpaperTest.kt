/*
 * Robolectric tests that open a wallpaper from the image grid and press the set button. They check
 * that it becomes both lock and home wallpaper and is saved to a file, or, where setting
 * wallpapers is not allowed, that a chooser wrapping an attach-data intent starts instead. Both
 * tests go through openFirstWallpaper, which changes static state: QHKViewModel.list1 and the
 * service in WallpaperManager's globals.
 */
package com.ralsator.white

import android.app.IWallpaperManager
import android.app.WallpaperManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.bean.ItemFragment
import com.ralsator.white.bean.placeholder.QHKViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    private val images = listOf(R.mipmap.img, R.mipmap.img_1, R.mipmap.img_2, R.mipmap.img_3, R.mipmap.img_4,
        R.mipmap.img_5, R.mipmap.img_6, R.mipmap.img_7, R.mipmap.img_8, R.mipmap.img_9, R.mipmap.bg_cp1,
        R.mipmap.bg_cp2, R.mipmap.bg_cp3, R.mipmap.s1)

    /**
     * Polls up to 1500 rounds, calling idle() and sleeping 10 ms each round. It returns true as
     * soon as the latest toast has this text, else false once the rounds run out.
     */
    private fun awaitToast(text: String): Boolean {
        repeat(1500) {
            idle()
            if (ShadowToast.shownToastCount() > 0 && ShadowToast.getTextOfLatestToast() == text) return true
            Thread.sleep(10)
        }
        return false
    }

    /**
     * Robolectric's wallpaper service reports no size hint (0 x 0); a device reports its screen
     * size, which DetailFrag scales the home screen image to.
     */
    private fun screenSizedHints() {
        val manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication())
        // The manager's service lives in a static globals object, so replacing it here affects
        // every WallpaperManager in the process.
        val globals = ReflectionHelpers.getStaticField<Any>(WallpaperManager::class.java, "sGlobals")
        val service = ReflectionHelpers.getField<IWallpaperManager>(globals, "mService")
        // A proxy answers the two size hints with 1080 and 1920 and passes every other call to the
        // original service. args is null for methods with no parameters, hence the empty array.
        val hinted = Proxy.newProxyInstance(IWallpaperManager::class.java.classLoader, arrayOf(IWallpaperManager::class.java)) { _, method, args ->
            when (method.name) {
                "getWidthHint" -> 1080
                "getHeightHint" -> 1920
                else -> method.invoke(service, *(args ?: emptyArray()))
            }
        }
        ReflectionHelpers.setField(globals, "mService", hinted)
        // Confirms that the manager now reads its hints through the proxy.
        assertEquals(1080, manager.desiredMinimumWidth)
    }

    private fun openFirstWallpaper(): Pair<ActivityInterested, Int> {
        screenSizedHints()
        // Clearing first leaves exactly the 14 test images in the shared list, whatever earlier
        // code put there.
        QHKViewModel.list1.clear()
        QHKViewModel.list1.addAll(images)
        val activity = startMain()
        activity.showFullScreenFrag(ItemFragment.newInstance(0))
        idle()
        val grid = activity.findViewById<RecyclerView>(R.id.list)
        // The grid shows 12 of the 14 images.
        assertEquals(12, grid.adapter!!.itemCount)
        val shown = QHKViewModel.list1.take(12)
        assertTrue(images.containsAll(shown))
        val first = shown[0]
        // A second grid shuffles the images again; the first grid opens what it shows.
        activity.showFullScreenFrag(ItemFragment.newInstance(1))
        idle()
        grid.getChildAt(0).findViewById<View>(R.id.item_image).performClick()
        idle()
        // createdFromResId ties the detail image back to the resource id that the grid showed
        // first.
        assertEquals(first, shadowOf(activity.findViewById<ImageView>(R.id.image).drawable).createdFromResId)
        return activity to first
    }

    @Test
    fun setButtonMakesTheImageLockAndHomeWallpaper() {
        val activity = openFirstWallpaper().first
        activity.findViewById<View>(R.id.btn_set).performClick()
        assertTrue(awaitToast("设置成功"))
        val manager = shadowOf(WallpaperManager.getInstance(activity))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        // Exactly one saved image is expected in the picture_wallpaper directory.
        assertEquals(1, activity.getExternalFilesDir("picture_wallpaper")!!.listFiles()!!.size)

        activity.findViewById<View>(R.id.back).performClick()
        idle()
        // After going back, btn_set is no longer found, so the detail view is gone.
        assertNull(activity.findViewById<View>(R.id.btn_set))
    }

    @Test
    fun aLimitedDeviceOffersTheImageToTheSystemInstead() {
        // This must happen before the activity opens so that the detail screen sees the
        // restriction.
        shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).setIsSetWallpaperAllowed(false)
        val activity = openFirstWallpaper().first
        activity.findViewById<View>(R.id.btn_set).performClick()
        var chooser: Intent? = null
        // Polls like awaitToast; once an intent is found, the remaining rounds do nothing. If none
        // arrives, chooser stays null and the next line fails.
        repeat(1500) { if (chooser == null) { idle(); chooser = shadowOf(activity).nextStartedActivity; Thread.sleep(10) } }
        // The chooser carries the real intent in EXTRA_INTENT.
        val attach = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.action)
        assertEquals("com.dorvaria.quan.videowzproject.fileprovider", attach.data!!.authority)
        // No home wallpaper may have been set on this path.
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}
