/*
 * Parcelable set of three optional app identifiers; Default sets all of them to null.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppInfo(
    val psuid: String?,
    val tsid: String?,
    val appid: String?
) : Parcelable {
    companion object {
        @JvmField
        val Default = AppInfo(null, null, null)
    }
}
