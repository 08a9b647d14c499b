/*
 * Holds a parcelable record of three strings, page, place and from, nested in an otherwise empty
 * class.
 */
package com.yandex.browser.pro

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class ProSubscriptionPaymentSourceDescription {
    @Parcelize
    data class Plain(
        val page: String,
        val place: String,
        val from: String
    ) : Parcelable
}
