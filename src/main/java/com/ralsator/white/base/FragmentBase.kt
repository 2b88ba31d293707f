/*
 * Base fragment that builds its view binding from the layout inflated by the constructor's
 * resource, then runs lazyLoad and getData either at view creation or on the first onResume,
 * depending on isLazyLoad. Each onResume also calls statusBar. Helpers manage nested fragments and
 * forward full-screen fragments and permission dialogs to a context implementing
 * ActivityInterested. Permission results are recorded in two flags on AppBase.instance.
 */
package com.ralsator.white.base

import androidx.viewbinding.ViewBinding
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralsator.white.ActivityInterested
import com.ralsator.white.AppBase
import com.ralsator.white.vm.VMContent
import java.util.ArrayList
import java.util.Objects

abstract class FragmentBase<VVBB : ViewBinding>
    (layoutRes: Int) : Fragment(layoutRes) {
    lateinit var bind: VVBB
        protected set

    abstract fun createBinding(view: View): VVBB

    /**
     * Scoped to the host activity, so every fragment in that activity gets the same VMContent
     * instance; the first read must come after the fragment is attached.
     */
    protected val vmContent: VMContent by lazy { ViewModelProvider(requireActivity()).get(VMContent::class.java) }
    /**
     * Never reset, so lazyLoad and getData run at most once per fragment instance, even if its
     * view is destroyed and recreated.
     */
    private var isLazyLoaded = false
    private val mHandler = Handler(Looper.getMainLooper())
    open fun isLazyLoad(): Boolean = false
    private fun lazyInLoad() {
        if (!isLazyLoaded) {
            isLazyLoaded = true
            lazyLoad()
            getData()
        }
    }

    abstract fun statusBar()
    abstract fun lazyLoad()
    abstract fun getData()
    abstract fun onKeyCodeBack(): Boolean

    protected fun getMHandler(): Handler {
        return mHandler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consuming every touch on the root keeps taps from reaching views layered beneath this
        // fragment.
        view.setOnTouchListener { _: View?, _: MotionEvent? ->
            true
        }
        // Bind is only usable from here on, so lazy loading below may use it.
        this.bind = createBinding(view)
        // 判断是否可以懒加载
        if (!isLazyLoad()) {
            lazyInLoad()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops runnables still queued on getMHandler so none run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }



    override fun onResume() {
        super.onResume()
        if (isLazyLoad()) {
            lazyInLoad()
        }
        statusBar()
    }

    fun showSubFrag(tag: String, frag: Fragment, containerId: Int) {
        // When a fragment with this tag already exists it is shown and frag is ignored; otherwise
        // frag is added to containerId under the tag.
        val fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            childFragmentManager.beginTransaction().show(fragment).commit()
        } else {
            childFragmentManager.beginTransaction().add(containerId, frag, tag).commit()
        }
    }

    fun removeSubFragBySelf(frag: Fragment) {
        // Works only on a fragment nested in another fragment; without a parent the call does
        // nothing.
        if (parentFragment != null) {
            parentFragment!!.childFragmentManager.beginTransaction().remove(frag).commit()
        }
    }

    fun hideSubFragBySelf(frag: Fragment) {
        if (parentFragment != null) {
            parentFragment!!.childFragmentManager.beginTransaction().hide(frag).commit()
        }
    }

    fun showFullScreenFrag(frag: Fragment) {
        if (getContext() is ActivityInterested) (getContext() as ActivityInterested).showFullScreenFrag(
            frag
        )
    }

    fun removeFullScreenFrag(tag: String) {
        if (getContext() is ActivityInterested) (getContext() as ActivityInterested).removeFullScreenFrag(
            tag
        )
    }

    open fun pauseVideo() {}
    open fun resumeVideo() {}
    private val PERMISSION_REQUEST_CODE = 100

    fun checkAndRequestGalleryPermission() {

        val PERMISSION_GALLERY: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        // If not granted, the explanation UI shows and the answer arrives in
        // onRequestPermissionsResult; otherwise the gallery flag is set at once.
        if (ContextCompat.checkSelfPermission(requireContext(), PERMISSION_GALLERY) != PackageManager.PERMISSION_GRANTED) {
            if(requireContext() is ActivityInterested){
                (requireContext() as ActivityInterested).XcPerShow()
            }
            requestPermissions(arrayOf(PERMISSION_GALLERY), PERMISSION_REQUEST_CODE)
        } else {
            AppBase.instance.allPermissionsGranted.value = true
        }
    }

    fun checkAndRequestPermissions2() {
        // Example on API 33 with both flags unset and nothing granted: one request for
        // READ_MEDIA_IMAGES then RECORD_AUDIO, XcPerShow2 runs, and xjPerShow does not since the
        // gallery flag is not yet true.
        val permissionsToRequest: MutableList<String> = ArrayList()

        // Skipped below API 33 and when the gallery flag is already true, so no gallery permission
        // is checked on older versions here.
        if (!Objects.equals(AppBase.instance.allPermissionsGranted.value, true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val PERMISSION_GALLERYs: String = Manifest.permission.READ_MEDIA_IMAGES
            if (ContextCompat.checkSelfPermission(
                    requireContext() as ActivityInterested,
                    PERMISSION_GALLERYs
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if(getContext() is ActivityInterested){
                    (getContext() as ActivityInterested).XcPerShow2()
                }
                permissionsToRequest.add(PERMISSION_GALLERYs)
            }
        }

        if (!Objects.equals(AppBase.instance.allPermissionsGranted2.value, true) && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if(Objects.equals(AppBase.instance.allPermissionsGranted.value, true) && getContext() is ActivityInterested ){
                (getContext() as ActivityInterested).xjPerShow()
            }
            permissionsToRequest.add(Manifest.permission.RECORD_AUDIO)
        }

        if (permissionsToRequest.isNotEmpty()) {
            requestPermissions(permissionsToRequest.toTypedArray(), PERMISSION_REQUEST_CODE)
        } else {
            if(!Objects.equals(AppBase.instance.allPermissionsGranted.value,true)){
                AppBase.instance.allPermissionsGranted.value = true
            }
            if(!Objects.equals(AppBase.instance.allPermissionsGranted2.value,true)){
                AppBase.instance.allPermissionsGranted2.value = true
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The explanation shown before the request is dismissed for every result, whatever the
        // request code.
        if(requireContext() is ActivityInterested){
            (requireContext() as ActivityInterested).perDismiss()
        }
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The toast says granted only when every permission asked was; an empty array, as
            // after a cancelled dialog, counts as denied. Each result sets its own flag:
            // allPermissionsGranted2 for the microphone, allPermissionsGranted for the gallery.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                Toast.makeText(requireContext(), "权限已授予", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), "权限被拒绝，部分功能可能无法完整使用。", Toast.LENGTH_SHORT)
                    .show()
            }
            // Example: asked for READ_MEDIA_IMAGES and RECORD_AUDIO, results granted then denied:
            // allPermissionsGranted becomes true, allPermissionsGranted2 false, and the denial
            // toast shows. A missing result counts as not granted.
            permissions.forEachIndexed { i, permission ->
                val flag = if (permission == Manifest.permission.RECORD_AUDIO) AppBase.instance.allPermissionsGranted2 else AppBase.instance.allPermissionsGranted
                flag.value = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
            }
        }
    }
}
