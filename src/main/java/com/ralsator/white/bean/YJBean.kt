/*
 * Parcelable record pairing an id and first uri with an optional path.
 */
package com.ralsator.white.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class YJBean(
    val id: Int,
    val firstUri: String,
    val path: String?
) : Parcelable
