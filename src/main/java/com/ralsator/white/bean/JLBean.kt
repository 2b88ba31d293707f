/*
 * Parcelable record of an id, an int image, title, date text and a Date.
 */
package com.ralsator.white.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class JLBean(
    val id: Int,
    val img: Int,
    val title: String,
    val date: String,
    val time: Date

) : Parcelable
