/*
 * Holds protocol and permission settings as delegated properties with defaults, under the name
 * returned by getSharedPreferencesName.
 */
package com.ralsator.white

object CommonConfig : SPFDelegate() {
    override fun getSharedPreferencesName() = "_protocol_config"

    var permissionHintTime by long_(0L)
    var agreeProtocol by boolean_(false)
    var requestIMEIPermission by boolean_(false)

    /**
     * 是否接受为您个性化推荐
     */
    var personalRecommend by boolean_(true)

    var myIcon by int_(0)

}
