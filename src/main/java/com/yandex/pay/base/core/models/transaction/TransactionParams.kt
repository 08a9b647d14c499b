/*
 * Holds the inputs for starting a payment transaction on a checkout order, paid either by card or
 * by an SBP token. Equality, hashing and text form are written by hand over the same nine
 * properties, so the three stay in step.
 */
package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.base.core.models.split.SplitPlanConstructor
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import com.yandex.pay.base.core.models.cards.UserSbpToken

class TransactionParams(
    val checkoutOrderId: CheckoutOrderId,
    val paymentMethodId: Id,
    val browserData: BrowserData,
    val splitPlanConstructor: String?,
    val isCredlim: Boolean,
    val creditLengthInMonths: Int?,
    val plusTrial: Boolean?,
    val isPrepayment: Boolean,
    val isIFrameless: Boolean,
) {
    /**
     * Chooses the payment method: a Card by its id, or Sbp, whose token id may be null. Both are
     * data classes, so they compare by content.
     */
    sealed interface Id {
        data class Card(
            val cardId: CardId
        ) : Id

        data class Sbp(
            val userSbpTokenId: UserSbpToken.Id?
        ) : Id
    }

    /**
     * Equal only when all nine properties match; checking stops at the first property that
     * differs.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is TransactionParams -> false
        checkoutOrderId != other.checkoutOrderId -> false
        paymentMethodId != other.paymentMethodId -> false
        browserData != other.browserData -> false
        splitPlanConstructor != other.splitPlanConstructor -> false
        isCredlim != other.isCredlim -> false
        creditLengthInMonths != other.creditLengthInMonths -> false
        plusTrial != other.plusTrial -> false
        isPrepayment != other.isPrepayment -> false
        isIFrameless != other.isIFrameless -> false
        else -> true
    }

    /**
     * Folds the properties together with the usual 31 multiplier, and null values count as 0.
     * Example: changing only isIFrameless from true to false adds 6, because the Boolean hashes
     * are 1231 and 1237.
     */
    override fun hashCode(): Int {
        var result = checkoutOrderId.hashCode()
        result = 31 * result + paymentMethodId.hashCode()
        result = 31 * result + browserData.hashCode()
        // Although nothing is added here, this multiply still shifts the result, so dropping it
        // changes every hash value.
        result = 31 * result // empty challengeReturnPath hashes to 0
        result = 31 * result + (splitPlanConstructor?.hashCode() ?: 0)
        result = 31 * result + isCredlim.hashCode()
        result = 31 * result + (creditLengthInMonths?.hashCode() ?: 0)
        result = 31 * result + (plusTrial?.hashCode() ?: 0)
        result = 31 * result + isPrepayment.hashCode()
        result = 31 * result + isIFrameless.hashCode()

        return result
    }

    /**
     * splitPlanConstructor goes through SplitPlanConstructor.toString_impl only when non-null, and a null
     * prints as null. challengeReturnPath always prints empty.
     */
    override fun toString(): String = "TransactionParams(" +
        "checkoutOrderId=$checkoutOrderId, " +
        "paymentMethodId=${paymentMethodId}, " +
        "browserData=$browserData, " +
        "challengeReturnPath=, " +
        "splitPlanConstructor=${splitPlanConstructor?.let { SplitPlanConstructor.toString_impl(it) }}, " +
        "isCredlim=$isCredlim, " +
        "creditLengthInMonths=$creditLengthInMonths, " +
        "plusTrial=$plusTrial, " +
        "isPrepayment=$isPrepayment, " +
        "isIFrameless=$isIFrameless" +
        ")"
}
