/*
 * Groups every launch input the payment activity delegate needs into one immutable value, so it
 * can be passed, copied and compared as a whole. Only the internal dependencies may be null.
 */
package com.yandex.pay.presentation.main

import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.models.IntegrationRegion
import com.yandex.pay.core.models.PaymentFlow

internal interface YPayActivityDelegate {

    /**
     * The two launch-source flags are independent Booleans, so both can be true.
     * requiredFeatureFlags takes a set of any element type.
     */
    data class Args(
        val paymentSessionKey: PaymentSessionKey,
        val payConfig: BaseConfig,
        val internalDependencies: InternalSessionDependencies?,
        val paymentData: PaymentData,
        val paymentFlow: PaymentFlow,
        val region: IntegrationRegion,
        val requiredFeatureFlags: Set<*>,
        val isStartedFromQr: Boolean,
        val isStartedFromDeeplink: Boolean,
    )
}
