/*
 * Helpers that convert dp and sp values to pixels, take the absolute value of a string's hash, and
 * read a context's screen size in pixels.
 */
package com.ralsator

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.abs

/**基础扩展
 * */
object ExtensionCommon {

    /**Float → dp
     * */
    val Float.dp: Float
        get() {
            // Resources.getSystem() ignores any per-context configuration, so the result follows
            // the device density; for example, 8f.dp is 16 px at density 2.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this, Resources.getSystem()
                    .displayMetrics
            )
        }

    /**Float → sp
     * */
    val Float.sp: Float
        get() {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                this, Resources.getSystem()
                    .displayMetrics
            )
        }

    /**获取绝对值hash
     * */
    fun String.absHash() = abs(hashCode())

    fun Context.deviceHeight() = resources.displayMetrics.heightPixels

    fun Context.deviceWidth() = resources.displayMetrics.widthPixels
}
