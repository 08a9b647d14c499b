/*
 * Bundles what is known about one payment: the order identifiers, the cart with its currency, an
 * optional default payment method, cashback, discounts and preselected split plan, the merchant
 * data, the available payment flows and a prepayment flag. Equality, hashing and text form all
 * cover the ten constructor fields. Null optional fields hash as 0. The cart total after the split
 * discount is not stored; it is worked out from the cart and discount fields each time it is asked
 * for.
 */
package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cashback.CashbackBatch
import com.yandex.pay.base.core.models.discounts.Discounts
import com.yandex.pay.base.core.models.split.SplitPlan
import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.pay.core.network.models.order.CheckoutOrderId

public class PaymentDetails(
    public val orderId: OrderId,
    public val checkoutOrderId: CheckoutOrderId,
    public val cartDetails: CartDetails,
    public val defaultPaymentMethod: UserPaymentMethod?,
    public val cashback: CashbackBatch?,
    public val merchantData: MerchantData,
    public val paymentFlowsDetails: PaymentFlowDetails,
    public val discountDetails: Discounts?,
    public val isPrepayment: Boolean,
    public val preselectedSplitPlan: SplitPlan?
) {
    /**
     * Walks the nullable chain discountDetails, then discountMethods, then splitDiscount. If every
     * link is present, the discount item's raw amount is taken off the cart total. If any link is
     * null, the full total comes back as it is.
     */
    public fun extractSplitDiscountedOrderSum(): FinancialAmount {
        val splitDiscount = discountDetails?.discountMethods?.splitDiscount
        return if (splitDiscount != null) {
            // For example, a cart total of 1000 with a split discount item of 150 yields the total
            // passed through minusOrZero with 150. The amount is read from the discount's
            // cartItem, not from the cart itself.
            cartDetails.cart.total.minusOrZero(splitDiscount.cartItem.amount.raw)
        } else {
            cartDetails.cart.total
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentDetails) return false

        if (orderId != other.orderId) return false
        if (checkoutOrderId != other.checkoutOrderId) return false
        if (cartDetails != other.cartDetails) return false
        if (defaultPaymentMethod != other.defaultPaymentMethod) return false
        if (cashback != other.cashback) return false
        if (merchantData != other.merchantData) return false
        // This calls equals directly instead of using !=. Because the field is non-null, the
        // comparison is the same as on the other lines.
        if (!paymentFlowsDetails.equals(other.paymentFlowsDetails)) return false
        if (discountDetails != other.discountDetails) return false
        if (isPrepayment != other.isPrepayment) return false
        if (preselectedSplitPlan != other.preselectedSplitPlan) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + checkoutOrderId.hashCode()
        result = 31 * result + cartDetails.hashCode()
        // A missing default payment method adds 0 here, matching the null-safe != used for it in
        // equals.
        result = 31 * result + (defaultPaymentMethod?.hashCode() ?: 0)
        result = 31 * result + (cashback?.hashCode() ?: 0)
        result = 31 * result + merchantData.hashCode()
        result = 31 * result + paymentFlowsDetails.hashCode()
        result = 31 * result + (discountDetails?.hashCode() ?: 0)
        // The Boolean hash keeps the prepayment flag part of the hash, just as it is part of
        // equals.
        result = 31 * result + isPrepayment.hashCode()
        result = 31 * result + (preselectedSplitPlan?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentDetails(orderId=$orderId, checkoutOrderId=$checkoutOrderId, cartDetails=$cartDetails, " +
            "defaultPaymentMethod=$defaultPaymentMethod, cashback=$cashback, merchantData=$merchantData, " +
            "paymentFlowsDetails=$paymentFlowsDetails, discountDetails=$discountDetails, " +
            "isPrepayment=$isPrepayment, preselectedSplitPlan=$preselectedSplitPlan)"
    }
}
