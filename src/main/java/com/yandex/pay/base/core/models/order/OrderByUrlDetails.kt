package com.yandex.pay.base.core.models.order

import com.galraro.cookies.addIfNotNull
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.discounts.Discounts
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.core.network.models.PaymentMethod
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType

/**
 * Details of the order obtained by payment url.
 *
 * @property orderId Identifier of the order.
 * @property paymentMethod Payment method.
 * @property checkoutOrderId Checkout order identifier.
 * @property currencyCode Currency code.
 * @property cart Order cart.
 * @property metadata Metadata.
 * @property requiredFields Required fields.
 * @property availablePaymentMethods Available payment methods.
 */
data class OrderByUrlDetails(
    val orderId: OrderId,
    val paymentMethod: PaymentMethod?,
    val checkoutOrderId: CheckoutOrderId,
    val currencyCode: CurrencyCode,
    val cart: Cart,
    val metadata: Metadata?,
    val requiredFields: RequiredFields,
    val availablePaymentMethods: Set<PaymentMethodType>,
    val discounts: Discounts?,
    val isPrepayment: Boolean,
    val preselectedConstructor: String?,
) {

    /**
     * Returns at most one slug, the split discount's. The list is empty when discounts or the
     * split method is null.
     */
    fun extractDiscountSlugs(): List<DiscountSlug> = buildList {
        addIfNotNull(discounts?.discountMethods?.splitDiscount?.slug)
    }

    /**
     * This replaces the generated data-class text, so a property added to the constructor must
     * also be added here or it will not appear.
     */
    override fun toString(): String {
        return "OrderByUrlDetails(orderId=$orderId, paymentMethod=$paymentMethod, " +
                "checkoutOrderId=${checkoutOrderId.toString()}, currencyCode=$currencyCode, " +
                "cart=$cart, metadata=$metadata, requiredFields=$requiredFields, " +
                "availablePaymentMethods=$availablePaymentMethods, discounts=$discounts, " +
                "isPrepayment=$isPrepayment, preselectedConstructor=$preselectedConstructor" +
                ")"
    }
}
