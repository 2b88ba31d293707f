/*
 * Holds one record's id, optional image, two text fields and a time string, and can be passed
 * between components as a Parcelable.
 */
package com.ralsator.white.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class GWBean(
    val id: Int,
    val img2: String?,
    val content: String,
    val content2: String,
    val time: String
) : Parcelable
