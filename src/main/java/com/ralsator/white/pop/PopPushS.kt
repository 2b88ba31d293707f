/*
 * Full-screen notice popup that shows a DateModel's text, image and day label. A close button
 * reports to the listener passed to the constructor and then dismisses the window.
 */
package com.ralsator.white.pop

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.bean.DateModel

class PopPushS(private val mContext: Context ,private val listener:IProtocolActionListener) : PopBase(mContext) {


    private val tvProtocolContent: TextView
    private val dateTv: TextView
    private val cancel: ImageView
    private val img: ImageView

    init {
        setBackgroundDrawable(null)
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_protocol_push, null)
        setContentView(contentView)
        tvProtocolContent = getContentView().findViewById(R.id.tv_content)
        dateTv = getContentView().findViewById(R.id.date_tv)

        cancel = contentView.findViewById(R.id.cancel)

        cancel.setOnClickListener {
            // Closing the popup is reported as an agree action, because this is the listener's
            // only method.
            listener.onAgreeClickListener()
            dismiss()
        }
        img = getContentView().findViewById(R.id.iv_img)

    }

    interface IProtocolActionListener {
        fun onAgreeClickListener()

    }


    fun show(parent: View,date: DateModel,day:String) {
        // The window is shown first and filled afterwards, so views update while already on
        // screen.
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        tvProtocolContent.text = date.content
        img.setImageResource(date.img)
        // Prefixes the given day string to the model's day value and appends a fixed suffix
        // character.
        dateTv.text = day+ date.day+"日"
    }
}
