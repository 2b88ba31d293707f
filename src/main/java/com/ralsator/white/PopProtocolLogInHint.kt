package com.ralsator.white

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.pop.PopBase

class PopProtocolLogInHint(context: Context) : PopBase(context) {

    init {
        setBackgroundDrawable(null)
        val view = LayoutInflater.from(context).inflate(R.layout.pop_login_hint, null)
        contentView = view
        view.findViewById<View>(R.id.tv_action).setOnClickListener {
            dismiss()
            if (context is IOnProtocolActionListener) {
                context.onProtocolAction()
            }
        }
    }

    interface IOnProtocolActionListener {
        fun onProtocolAction()
    }
}
