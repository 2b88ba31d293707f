/*
 * Base for full-screen popups: the constructor sets match-parent size, disables clipping and
 * applies a shared animation style, which subclasses may override.
 */
package com.ralsator.white.pop

import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow
import com.dorvaria.quan.videowzproject.R

open class PopBase(val context: Context) : PopupWindow(context) {

    var onDismissListener: IOnDismissListener? = null

    init {
        isClippingEnabled = false
        animationStyle = R.style.anim_popupWindow
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    interface IOnDismissListener {
        fun onPopDismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the window has closed, for every call to dismiss(), including the button taps
        // in subclasses.
        onDismissListener?.onPopDismiss()
    }
}
