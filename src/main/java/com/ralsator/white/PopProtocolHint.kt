/*
 * Popup with quit and review buttons that reports the choice to the context it was built with.
 * Each button first dismisses the popup. It then calls the matching IOnProtocolActionListener
 * method only if that context implements the interface; otherwise the tap just closes the popup.
 */
package com.ralsator.white

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.pop.PopBase

class PopProtocolHint(context: Context) : PopBase(context) {


    init {
        setBackgroundDrawable(null)
        val view = LayoutInflater.from(context).inflate(R.layout.pop_protocol_hint, null)
        contentView = view
        view.findViewById<View>(R.id.tv_protocol_quit).setOnClickListener {
            dismiss()
            if (context is IOnProtocolActionListener){
                context.onProtocolQuit()
            }
        }
        view.findViewById<View>(R.id.tv_protocol_review).setOnClickListener {
            dismiss()
            if (context is IOnProtocolActionListener){
                context.onProtocolReview()
            }
        }
    }

    fun show(parent: View) {
        // Places the popup at the top-left of the window that holds parent, with no offset.
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
    }

    interface IOnProtocolActionListener{
        fun onProtocolReview()
        fun onProtocolQuit()
    }

}
