package com.ralsator.white

import android.content.Context
import android.content.Intent

object UtilCommon {
    fun openTermOfUse(context: Context) = openWeb(context, ConstantUrl.URL_TERM_OF_USE, "用户协议")

    fun openPrivacy(context: Context) = openWeb(context, ConstantUrl.URL_PRIVACY, "隐私政策")

    private fun openWeb(context: Context, url: String, title: String) {
        val intent = Intent(context, ActivityWeb::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        context.startActivity(intent)
    }
}
