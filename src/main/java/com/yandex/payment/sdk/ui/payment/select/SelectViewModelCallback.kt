package com.yandex.payment.sdk.ui.payment.select

import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.PaymentMethod

/**
 * Callback of the select screen: kind 0 selects the given payment method explicitly,
 * any other kind hands the given payment API to the CVN input and requests the CVN.
 */
class SelectViewModelCallback(
    val model: SelectViewModel,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * A value of the wrong type for the kind throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                model.selectPaymentMethod(value as PaymentMethod, true)
            }
            else -> {
                val api = value as PaymentApi
                // With no CVN input present, the call does nothing and no CVN is requested.
                model.mediator.cvnInput?.apply {
                    setPaymentApi(api)
                    provideCvn()
                }
            }
        }
    }
}
