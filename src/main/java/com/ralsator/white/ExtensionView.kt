/*
 * Visibility helpers: hide removes the view from layout (GONE), inHide keeps its space
 * (INVISIBLE), and show restores it.
 */
package com.ralsator.white

import android.view.View
import android.widget.Toast

object ExtensionView {
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun inHide(view: View) {
        view.visibility = View.INVISIBLE
    }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Uses AppBase.instance as the context, so AppBase.onCreate must have run first.
     */
    fun toast(obj: Any) {
        Toast.makeText(
            AppBase.instance, obj.toString(),
            Toast.LENGTH_SHORT
        ).show()
    }
}
