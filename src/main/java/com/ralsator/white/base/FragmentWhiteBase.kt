/*
 * Base fragment that wraps its inflated layout in a view binding, runs lazyLoad and getData either
 * at view creation or on the first resume of that view, calls statusBar on every resume, and
 * manages nested and full-screen fragments; unlike FragmentBase it has no shared view model or
 * permission handling.
 */
package com.ralsator.white.base

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.ralsator.white.ActivityInterested

abstract class FragmentWhiteBase<VVBB : ViewBinding>(layoutRes: Int) :
    Fragment(layoutRes) {
    protected lateinit var bind: VVBB
    abstract fun createBinding(view: View): VVBB

    private var isLazyLoaded = false
    private val mHandler = Handler(Looper.getMainLooper())
    open fun isLazyLoad(): Boolean = false
    /**
     * lazyLoad then getData run once for each view of this fragment.
     */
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
        // Swallowing all touches on the root stops them falling through to views stacked below.
        view.setOnTouchListener { _: View?, _: MotionEvent? ->
            true
        }
        this.bind = createBinding(view)
        // Resetting here lets a view recreated for the same fragment instance load again; lazy
        // mode then waits for the next onResume.
        isLazyLoaded = false
        // 判断是否可以懒加载
        if (!isLazyLoad()) {
            lazyInLoad()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Queued runnables are discarded so they cannot touch the fragment after destruction.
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
        val fragment = childFragmentManager.findFragmentByTag(tag)
        // An existing fragment under the tag is shown instead of adding frag a second time.
        if (fragment != null) {
            childFragmentManager.beginTransaction().show(fragment).commit()
        } else {
            childFragmentManager.beginTransaction().add(containerId, frag, tag).commit()
        }
    }

    fun removeSubFragBySelf(frag: Fragment) {
        // Acts only when nested; a fragment with no parent is left as is.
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
        // Silently does nothing when the context does not implement ActivityInterested.
        if (getContext() is ActivityInterested) (getContext() as ActivityInterested).showFullScreenFrag(frag)
    }

    fun removeFullScreenFrag(tag: String) {
        if (getContext() is ActivityInterested) (getContext() as ActivityInterested).removeFullScreenFrag(tag)
    }

    open fun pauseVideo() {}
    open fun resumeVideo() {}
}
