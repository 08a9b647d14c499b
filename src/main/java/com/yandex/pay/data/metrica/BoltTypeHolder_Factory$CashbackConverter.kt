package com.yandex.pay.data.metrica

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackLimits
import com.yandex.pay.base.core.models.cashback.PlusUserSubscribeInfo
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.core.network.models.cashback.v1.CashbackResponseDto

/**
 * Maps the backend's cashback response to the Cashback model for the token cashback use case
 * (kind 4 of the merged com.yandex.smartcam.camera.FpsLogger, moved here with its body unchanged).
 */
internal class `BoltTypeHolder_Factory$CashbackConverter`(@JvmField var handler: Any?) {

    fun convert(dto: CashbackResponseDto): Cashback {
        val cashback = dto.cashback
        val amount = cashback.amount
        val category = cashback.category
        val cashbackLimits = cashback.cashbackLimits
        val limits: CashbackLimits?
        if (cashbackLimits != null) {
            val periodStart = cashbackLimits.periodStart
            val periodEnd = cashbackLimits.periodEnd
            // Limit amounts are widened to Double; the currency code is resolved through the
            // handler, which must be a CurrencyCodeConverter.
            val spendingLimit = cashbackLimits.spendingLimit.toDouble()
            val spent = cashbackLimits.spent.toDouble()
            val handler = this.handler as CurrencyCodeConverter
            val currency = cashbackLimits.currency
            val code = CurrencyCodeConverter.reverse(currency)
            limits = CashbackLimits(periodStart, periodEnd, spendingLimit, spent, code)
        } else {
            // A DTO without limits gives a Cashback with null limits rather than an error.
            limits = null
        }
        val yaBankAmount = cashback.yaBankAmount
        val totalCashbackAmount = cashback.totalCashbackAmount
        val sbpCategory = cashback.sbpCategory
        val sbpTotalAmount = cashback.sbpTotalAmount
        val hasPlus = dto.user.hasPlus
        val minusTrial = dto.offers.minusTrial
        val accepted = minusTrial.accepted
        val editable = minusTrial.editable
        val info = PlusUserSubscribeInfo(hasPlus, accepted, editable)
        return Cashback(amount, category, limits, yaBankAmount, totalCashbackAmount, sbpCategory, sbpTotalAmount, info)
    }
}
