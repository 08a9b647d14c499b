/*
 * Models each stage of a payment transaction as one sealed set of states, so a consumer can handle
 * every stage with an exhaustive `when`. Object variants carry no data. Class variants carry what
 * that stage needs, such as challenge URLs, retry budgets or the finished transaction details.
 * `Error` and `Success` share the `TransactionData` payload.
 */
package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cashback.SingleCashback
import com.yandex.pay.base.core.models.discounts.Discounts.DiscountMethod
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.core.network.models.phone.Phone
import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.domain.usecases.transaction.processors.`SbpFullPaymentTransactionProcessor$BankSelectionBridge`

sealed interface TransactionState {
    data object NotStarted : TransactionState
    data object Initial : TransactionState

    /**
     * Holds two integer text identifiers and a flag that says whether back navigation is allowed
     * while loading.
     */
    data class Loading(
        val titleTextId: Int,
        val subTitleTextId: Int,
        val isBackButtonEnabled: Boolean,
    ) : TransactionState

    data class Fingerprinting(val url: String) : TransactionState

    /**
     * Only the QR URL is required; the token and bank-selection bridge may be absent.
     */
    data class NewSbpTokenRequest(
        val qrUrl: String,
        val trustPurchaseToken: String?,
        val bankSelectionBridge: `SbpFullPaymentTransactionProcessor$BankSelectionBridge`?,
    ) : TransactionState

    /**
     * Star-projected types leave element types unchecked at compile time, so readers must cast
     * headers, cookies and interfaces themselves.
     */
    data class ThreeDSChallenge(
        val challengeUrl: String,
        val headers: Map<*, *>,
        val cookies: List<*>,
        val postMessageJavascriptInterfaces: List<*>,
    ) : TransactionState

    /**
     * Budgets are plain integers with no range enforced here, and the retry delay may be null.
     */
    data class TfaCodeChallenge(
        val transactionId: TransactionId,
        val phone: Phone?,
        val retryBudget: Int,
        val submitBudget: Int,
        val secondsToRetry: Int?,
    ) : TransactionState

    /**
     * Unlike `Success`, an error may carry no transaction data.
     */
    data class Error(
        val exception: TransactionError,
        val transactionData: TransactionData?,
    ) : TransactionState

    data class Success(val transactionData: TransactionData) : TransactionState

    data object Authorized : TransactionState

    /**
     * Nested here but not a `TransactionState` itself, so it serves only as a payload. Its
     * nullable `isToggleEnable` can be true, false or null.
     */
    data class TransactionData(
        val currencyCode: CurrencyCode,
        val orderId: OrderId,
        val cart: Cart,
        val merchantData: MerchantData,
        val metadata: Metadata?,
        val userPaymentMethod: UserPaymentMethod?,
        val cashback: SingleCashback?,
        val splitPlan: SplitPlan?,
        val splitDiscount: DiscountMethod?,
        val isPrepayment: Boolean,
        val isToggleEnable: Boolean?,
    )
}
