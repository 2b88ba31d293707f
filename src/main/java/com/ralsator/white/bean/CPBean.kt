/*
 * Holds one record's id, image resource, optional second image, name, zuozhe and cl, and can be
 * passed between components as a Parcelable.
 */
package com.ralsator.white.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CPBean(
    val id: Int,
    val img: Int,
    val img2: String?,
    val name: String,
    val zuozhe: String,
    val cl:String
) : Parcelable
