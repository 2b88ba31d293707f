/*
 * Full-screen popup that shows one or two title and body pairs. Views are looked up once in the
 * constructor, and each show overload fills in text before showing the window at the parent's
 * origin.
 */
package com.ralsator.white.pop

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dorvaria.quan.videowzproject.R

class PopPermissionHint(context: Context) : PopBase(context) {

    private val tvTitle: TextView
    private val tvContent: TextView
    private val tvTitle1: TextView
    private val tvContent1: TextView

    init {
        // Outside taps do not close the hint, so it stays until dismiss() is called.
        setOutsideTouchable(false)
        setBackgroundDrawable(null)
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_permission_hint, null)
        setContentView(contentView)
        // Zero clears the enter and exit animation that PopBase set.
        animationStyle = 0
        tvTitle = contentView.findViewById(R.id.tv_term_of_use)
        tvContent = contentView.findViewById(R.id.tv_content)
        tvTitle1 = contentView.findViewById(R.id.tv_term_of_use_1)
        tvContent1 = contentView.findViewById(R.id.tv_content_1)
    }

    /**
     * Sets only the first pair, so the second pair keeps whatever text it held from an earlier
     * four-argument call or from the layout.
     */
    fun show(title: String, content: String, parent: View) {
        tvTitle.text = title
        tvContent.text = content

        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
    }

    fun show(title: String, content: String, title1: String, content1: String, parent: View) {
        tvTitle.text = title
        tvContent.text = content
        tvTitle1.text = title1
        tvContent1.text = content1

        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
    }
}
