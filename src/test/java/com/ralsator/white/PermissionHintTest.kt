/*
 * Checks the permission hint pop-ups and how the user's answers set the AppBase flags. The answer
 * helper plays the system's part: it reads the newest request, grants it in the shadow application
 * if asked to, and delivers the result through Activity's private dispatch. Going through that
 * dispatch lets the app's normal result callback run. The first test asks for the image permission
 * from the recipe add screen, where a refusal sets allPermissionsGranted false and a grant sets it
 * true. The second asks from the album page for images and microphone together, and for the
 * microphone alone once the gallery flag is true.
 */
package com.ralsator.white

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.dorvaria.quan.videowzproject.R
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class PermissionHintTest {

    /**
     * Returns null entries when no hint is open, because onScreen finds nothing.
     */
    private fun hintTexts() = listOf(R.id.tv_term_of_use, R.id.tv_content).map { onScreen<TextView>(it)?.text?.toString() }

    /** The system's answer to the newest request: every permission asked is granted or not. */
    private fun answer(activity: ActivityInterested, granted: Boolean): Array<String> {
        val request = shadowOf(activity).lastRequestedPermission
        // Only a grant changes the shadow application, so later permission checks see the
        // permission as held.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Handed back as the system does, through the activity's private dispatch.
        val data = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(request.requestedPermissions.size) { result })
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, data))
        // Idling lets the toast and the closing of the hint, both posted by the callback, take
        // effect.
        idle()
        return request.requestedPermissions
    }

    @Test
    fun galleryHintShowsWhileAskedAndTheAnswerSetsTheFlag() {
        val activity = startMain()
        AppBase.instance.switchTab.value = 1
        idle()
        activity.findViewById<View>(R.id.add_cp_button).performClick()
        idle()

        tap(R.id.iv_xq)
        // The hint's title and body are on screen while the request is still waiting for an
        // answer.
        assertEquals(listOf("相册权限使用说明：", "团圆乐看申请将向您获取\"相册\"权限，以保证,记录菜谱、购物清单等功能正常使用"), hintTexts())
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), answer(activity, granted = false))
        assertEquals("权限被拒绝，部分功能可能无法完整使用。", ShadowToast.getTextOfLatestToast())
        assertFalse(AppBase.instance.allPermissionsGranted.value!!)
        // Once the request is answered, the hint is gone.
        assertNull(onScreen<View>(R.id.tv_term_of_use))

        tap(R.id.iv_xq)
        answer(activity, granted = true)
        assertEquals("权限已授予", ShadowToast.getTextOfLatestToast())
        assertTrue(AppBase.instance.allPermissionsGranted.value!!)
        assertNull(onScreen<View>(R.id.tv_term_of_use))
    }

    @Test
    fun albumAsksForPicturesAndMicrophoneTogetherThenMicrophoneAlone() {
        val activity = startMain()
        AppBase.instance.switchTab.value = 2
        idle()
        // single() requires exactly one FragTYLK_BZ among the fragments shown on tab 2.
        val album = activity.supportFragmentManager.fragments.filterIsInstance<FragTYLK_BZ>().single()
        fun add() { album.requireView().findViewById<View>(R.id.add_yj).performClick(); idle() }

        add()
        assertEquals("相册、设备麦克风录制音频的权限使用说明：", hintTexts()[0])
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.RECORD_AUDIO), answer(activity, granted = false))
        assertNull(onScreen<View>(R.id.tv_term_of_use))

        // Setting the gallery flag directly acts as an earlier grant, so the next add asks for the
        // microphone only.
        AppBase.instance.allPermissionsGranted.value = true
        add()
        assertEquals("设备麦克风录制音频的权限使用说明：", hintTexts()[0])
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), answer(activity, granted = false))
        // A refused microphone leaves the gallery's answer as it was.
        assertEquals(listOf(true, false), listOf(AppBase.instance.allPermissionsGranted.value, AppBase.instance.allPermissionsGranted2.value))
        // The gallery flag is still true, so the third add again asks for the microphone alone.
        add()
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), answer(activity, granted = true))
        assertEquals("权限已授予", ShadowToast.getTextOfLatestToast())
        assertTrue(AppBase.instance.allPermissionsGranted2.value!!)
        assertNull(onScreen<View>(R.id.tv_term_of_use))
    }
}
