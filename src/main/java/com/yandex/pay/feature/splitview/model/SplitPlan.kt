/*
 * Models one split payment plan and derives display values from its payment list once, at
 * construction. regularPaymentAmount and paymentsInterval share one rule for which payment counts
 * as the first regular one, and overpaymentType depends only on the fee. Equality covers every
 * constructor field, and the animation uuid is the constructorId.
 */
package com.yandex.pay.feature.splitview.model

import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.pay.feature.splitview.anim.AnimatedItemState
import kotlin.math.abs
import kotlin.math.roundToInt

class SplitPlan(
    val constructorId: String,
    val fee: FinancialAmount,
    val loan: FinancialAmount,
    val payments: List<SplitPayment>,
    val isPlanFromBankSdk: Boolean,
    val isFirstPayRequired: Boolean,
    val isUpgradeRequired: Boolean,
    val paletteOverlay: PlanColorsPalette?,
    val termInMonths: Int,
    val promoId: String?,
) : AnimatedItemState {
    override val uuid = constructorId

    /**
     * Without a required first pay, payments[0] is skipped; the result is null if the chosen index
     * is missing, e.g. a list with a single payment.
     */
    val regularPaymentAmount = if (isFirstPayRequired) {
        payments.firstOrNull()
    } else {
        payments.getOrNull(1)
    }?.amount

    /**
     * Only a fee equal to FinancialAmount.ZERO means no overpayment.
     */
    val overpaymentType = when {
        fee == FinancialAmount.ZERO -> OverpaymentType.WithoutOverpayment
        else -> OverpaymentType.Overpayment(fee)
    }

    // Interval from the first regular payment to the last one, in months, weeks or days
    val paymentsInterval = run {
        val firstRegularPayment = if (isFirstPayRequired) {
            payments.firstOrNull()
        } else {
            payments.getOrNull(1)
        }
        // With no regular payment, the interval count is 0.
        if (firstRegularPayment == null) {
            PaymentsInterval(0, 1)
        } else {
            // This is reached only with a non-empty list, so last() has an element; the span is in
            // whole days, with partial days dropped.
            val daysDifference = abs(
                payments.last().datetime.time.minus(firstRegularPayment.datetime.time)
            ) / (1000 * 60 * 60 * 24)
            val integerDaysDifference = daysDifference.toInt()
            val weeksDifference = integerDaysDifference.toFloat() / 7
            val monthsDifference = integerDaysDifference.toFloat() / 30

            when {
                // Months are 30 days: 28 days is 0.93 months, so 1 month; 27 days is exactly 0.9,
                // so it becomes 4 weeks.
                monthsDifference > 0.9 -> {
                    // 61 days is 2.03 months: truncated to 2, plus one, gives 3.
                    val months = monthsDifference.toInt() + 1
                    PaymentsInterval(
                        months,
                        3,
                    )
                }
                weeksDifference > 0.9 -> {
                    // 10 days is 1.43 weeks, rounded to 1; spans of 6 days or fewer stay as days.
                    val weeks = weeksDifference.roundToInt()
                    PaymentsInterval(
                        weeks,
                        2,
                    )
                }
                else -> PaymentsInterval(
                    integerDaysDifference,
                    1,
                )
            }
        }
    }

    /**
     * payments uses List equality, so the order of SplitPayment items matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplitPlan) return false

        if (constructorId != other.constructorId) return false
        if (fee != other.fee) return false
        if (loan != other.loan) return false
        if (payments != other.payments) return false
        if (isPlanFromBankSdk != other.isPlanFromBankSdk) return false
        if (isFirstPayRequired != other.isFirstPayRequired) return false
        if (isUpgradeRequired != other.isUpgradeRequired) return false
        if (paletteOverlay != other.paletteOverlay) return false
        if (termInMonths != other.termInMonths) return false
        if (promoId != other.promoId) return false

        return true
    }

    /**
     * A null paletteOverlay or promoId contributes 0.
     */
    override fun hashCode(): Int {
        var result = constructorId.hashCode()
        result = 31 * result + fee.amount.hashCode()
        result = 31 * result + loan.amount.hashCode()
        result = 31 * result + payments.hashCode()
        result = 31 * result + isPlanFromBankSdk.hashCode()
        result = 31 * result + isFirstPayRequired.hashCode()
        result = 31 * result + isUpgradeRequired.hashCode()
        result = 31 * result + (paletteOverlay?.colorMap.hashCode())
        result = 31 * result + termInMonths.hashCode()
        result = 31 * result + promoId.hashCode()
        return result
    }

    /**
     * constructorId is printed through ConstructorId, not as the raw string.
     */
    override fun toString(): String {
        return "SplitPlan(" +
            "constructorId=${ConstructorId(constructorId)}, " +
            "fee=$fee, " +
            "loan=$loan, " +
            "payments=$payments, " +
            "isPlanFromBankSdk=$isPlanFromBankSdk, " +
            "isFirstPayRequired=$isFirstPayRequired, " +
            "isUpgradeRequired=$isUpgradeRequired, " +
            "paletteOverlay=$paletteOverlay, " +
            "termInMonths=$termInMonths, " +
            "promoId=$promoId" +
            ")"
    }
}
