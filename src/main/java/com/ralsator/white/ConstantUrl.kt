/*
 * Privacy-policy and user-agreement page addresses, kept as compile-time string constants.
 */
package com.ralsator.white

object ConstantUrl {
    //隐私协议
    const val URL_PRIVACY: String = " http://files.example/legal/privacy_policy.html"

    //服务协议
    const val URL_TERM_OF_USE: String = "http://files.example/legal/user_agreement.html"
}
