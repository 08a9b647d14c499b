/*
 * Carries the user flags that the cashback rows read. Its hashCode and toString are overridden so
 * a fixed false hasPlusCard slot sits between trialAccepted and paymentMethod.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation

import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod

internal data class UserContentState(
    val hasPlus: Boolean,
    val trialAccepted: Boolean?,
    val paymentMethod: SelectedPaymentMethod,
    val hasBankSdk: Boolean
) {
    // hasPlusCard is always false but still takes part in the hash
    override fun hashCode(): Int {
        var result = hasPlus.hashCode()
        // A null trialAccepted adds 0 here, which differs from 1237 for false and 1231 for true.
        // So all three states of the flag hash apart at this step.
        result = result * 31 + (trialAccepted?.hashCode() ?: 0)
        result = result * 31 + false.hashCode()
        result = result * 31 + paymentMethod.hashCode()
        result = result * 31 + hasBankSdk.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserContentState(hasPlus=$hasPlus, trialAccepted=$trialAccepted, hasPlusCard=false, paymentMethod=$paymentMethod, hasBankSdk=$hasBankSdk)"
    }
}
