/*
 * Carries a service name and channel as one Parcelable value.
 */
package com.yandex.browser.plus.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class PlusPayIdsProvider {
    /**
     * Parcelize generates the parceling code from both constructor properties.
     */
    @Parcelize
    data class Plain(val serviceName: String, val serviceChannel: String) : Parcelable
}
