/*
 * Holds one calendar cell: its day number, whether it is in the current month, and an image and
 * text that can be changed later.
 */
package com.ralsator.white.bean

import java.io.Serializable

data class DateModel(
    val day: Int,
    val isCurrentMonth: Boolean,
    var img: Int,
    var content: String
) : Serializable
