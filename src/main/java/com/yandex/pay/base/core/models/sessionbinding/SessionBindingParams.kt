/*
 * Bundles a checkout order id, a payment method type and a list of discount slugs into one value
 * with data-class equality.
 */
package com.yandex.pay.base.core.models.sessionbinding

import com.yandex.pay.core.network.models.order.CheckoutOrderId
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType

data class SessionBindingParams(
    val checkoutOrderId: CheckoutOrderId,
    val paymentMethod: PaymentMethodType,
    val discountSlugList: List<String>
)
