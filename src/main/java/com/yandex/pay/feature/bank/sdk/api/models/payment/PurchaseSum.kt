/*
 * Pairs a financial amount with its currency as one value.
 */
package com.yandex.pay.feature.bank.sdk.api.models.payment

import com.yandex.pay.core.finances.FinancialAmount
import java.util.Currency

data class PurchaseSum(val amount: FinancialAmount, val currency: Currency)
