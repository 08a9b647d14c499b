/*
 * Common contract for parcelable payment configs, covering environment, merchant data, and allowed
 * auth methods and card networks. The element types of those two lists are left open as
 * star-projected lists.
 */
package com.yandex.pay.base.core.models.config

import android.os.Parcelable
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.network.models.environment.Environment

interface BaseConfig : Parcelable {
    val environment: Environment
    val merchantData: MerchantData
    val allowedAuthMethods: List<*>
    val allowedCardNetworks: List<*>
}
