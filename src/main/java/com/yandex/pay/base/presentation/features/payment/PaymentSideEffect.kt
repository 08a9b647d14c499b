/*
 * Defines the one-off effects the payment feature can emit: a fixed error, a bound card, an
 * upgrade prompt, a stop signal and four payment flows. Each flow type carries the chosen payment
 * method, split plan or top-up amount as it needs, plus the user's PlusTrial choice. Data classes
 * compare by their fields, and the objects have a single instance.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.core.widgets.plus.card.PlusCardTopUpAmount
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.yazeka.R

internal sealed interface PaymentSideEffect {

    class Error : PaymentSideEffect {
        /**
         * Error has no fields, so every Error equals every other Error, which matches the constant
         * hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            return true
        }

        // Hashes the fixed error message, icon and duration (-1).
        override fun hashCode(): Int {
            var result = R.string.ypay_payment_error.hashCode()
            result = 31 * result + R.drawable.ypay_ic_error.hashCode()
            result = 31 * result + (-1).hashCode()
            return result
        }

        /**
         * Prints the same resource ids the hash uses, so all instances print alike.
         */
        override fun toString(): String =
            "Error(errorMessage=${R.string.ypay_payment_error}, icon=${R.drawable.ypay_ic_error}, duration=-1)"
    }

    data class CardBindingSuccess(
        val card: UserCard,
    ) : PaymentSideEffect

    data object ShowUpgrade : PaymentSideEffect

    data object StopPaymentProcess : PaymentSideEffect

    data class FullPaymentProcess(
        val userPaymentMethod: UserPaymentMethod,
        val plusTrialAccepted: PlusTrial,
    ) : PaymentSideEffect

    data class SplitPaymentProcess(
        val userPaymentMethod: UserPaymentMethod,
        val splitPlan: SplitPlan,
        val plusTrialAccepted: PlusTrial,
    ) : PaymentSideEffect

    data class TopUpPlusCardProcess(
        val sumToTopUp: PlusCardTopUpAmount,
        val plusTrialAccepted: PlusTrial,
    ) : PaymentSideEffect

    data class NewSbpPaymentProcess(
        val plusTrialAccepted: PlusTrial,
    ) : PaymentSideEffect
}
