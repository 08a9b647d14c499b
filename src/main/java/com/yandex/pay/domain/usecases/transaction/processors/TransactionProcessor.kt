/*
 * Base for payment processors that turn a payment outcome into a TransactionState and, on success
 * or error, record a matching YPayResult in the payment result repository. The success and error
 * paths build identical transaction data from the order details, the current merchant data, the
 * card's cashback, the split plan and the trial toggle. A third path turns a 3DS challenge into a
 * ThreeDSChallenge state, using the current auth token. Subclasses only choose the payment method
 * type; the helpers share the injected repositories and use cases.
 */
package com.yandex.pay.domain.usecases.transaction.processors

import com.yandex.pay.base.core.models.transaction.`TransactionError$Other`
import com.yandex.pay.YPayResult
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cashback.SingleCashback
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.transaction.BrowserData
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.webview.api.models.WebViewCookie

internal abstract class TransactionProcessor(
    val baseConfigRepository: BaseConfigRepositoryImpl,
    val getCashbackUseCase: GetCashbackUseCase,
    val authFacade: AuthFacadeImpl,
    val paymentResultRepository: IPaymentResultRepository,
) {

    /** The kind of payment method this processor pays with, sent when binding the session. */
    abstract val paymentMethodType: PaymentMethodType

    /**
     * Created once per processor instance and reused by every call on it.
     */
    val browserData: BrowserData = BrowserData()

    /**
     * Returns the error state and also stores a failure result; the stored failure has a fixed
     * message and no cause, so the specific error reaches callers only through the returned state.
     */
    suspend fun getAndSaveErrorState(
        error: TransactionError,
        orderDetails: OrderByUrlDetails,
        userCard: UserPaymentMethod,
        splitPlan: SplitPlan?,
        trial: PaymentInteractor.PlusTrial?
    ): TransactionState.Error {
        // The cashback use case must return a SingleCashback or null here, or the cast throws;
        // splitDiscount is null when discounts or discountMethods is null, and isToggleEnable is
        // null when there is no trial.
        val transactionData = TransactionState.TransactionData(
            currencyCode = orderDetails.currencyCode,
            orderId = orderDetails.orderId,
            cart = orderDetails.cart,
            merchantData = baseConfigRepository.getCurrentMerchantData(),
            metadata = orderDetails.metadata,
            userPaymentMethod = userCard,
            cashback = getCashbackUseCase.execute(userCard) as SingleCashback?,
            splitPlan = splitPlan,
            splitDiscount = orderDetails.discounts?.discountMethods?.splitDiscount,
            isPrepayment = orderDetails.isPrepayment,
            isToggleEnable = trial?.isToggleAccepted
        )
        val transactionState = TransactionState.Error(error, transactionData)
        // Saved before returning, so the repository shows the failure even if the caller ignores
        // the returned state.
        paymentResultRepository.save(YPayResult.Failure("transaction error", null))
        return transactionState
    }

    /**
     * Same transaction data as the error path, but stores a success result carrying the order id
     * and metadata.
     */
    suspend fun getAndSaveSuccessState(
        orderDetails: OrderByUrlDetails,
        userCard: UserPaymentMethod,
        splitPlan: SplitPlan?,
        trial: PaymentInteractor.PlusTrial?
    ): TransactionState.Success {
        val transactionData = TransactionState.TransactionData(
            currencyCode = orderDetails.currencyCode,
            orderId = orderDetails.orderId,
            cart = orderDetails.cart,
            merchantData = baseConfigRepository.getCurrentMerchantData(),
            metadata = orderDetails.metadata,
            userPaymentMethod = userCard,
            cashback = getCashbackUseCase.execute(userCard) as SingleCashback?,
            splitPlan = splitPlan,
            splitDiscount = orderDetails.discounts?.discountMethods?.splitDiscount,
            isPrepayment = orderDetails.isPrepayment,
            isToggleEnable = trial?.isToggleAccepted
        )
        val result = TransactionState.Success(transactionData = transactionData)
        // Order id and metadata are unwrapped to their raw values and wrapped in the public API
        // types; metadata stays null when the order has none.
        paymentResultRepository.save(
            YPayResult.Success(
                com.yandex.pay.base.api.OrderId(transactionData.orderId.value),
                transactionData.metadata?.let { com.yandex.pay.base.api.Metadata(it.value) }
            )
        )
        return result
    }

    /**
     * Needs an authorized session: with a token it returns a challenge for the ACS URL, otherwise
     * an error state.
     */
    fun handle3DSChallenge(
        acsUrl: String,
        cookieNames: List<String>,
        shouldUseOAuth: Boolean
    ): TransactionState {
        val authState = authFacade.currentState
        if (authState is TokenState.Authorized) {
            // The cookie puts the token into a Session_id value for the ACS URL; it is attached
            // only when shouldUseOAuth is true, while cookieNames is passed through unchanged.
            val cookie = WebViewCookie(
                acsUrl,
                "Session_id=OAUTH_PREFIX${authState.token}"
            )
            return TransactionState.ThreeDSChallenge(
                url = acsUrl,
                headers = emptyMap(),
                cookies = if (shouldUseOAuth) listOf(cookie) else emptyList(),
                cookiesNames = cookieNames
            )
        } else {
            // Without a token no transaction data is attached, and the error carries code 0.
            return TransactionState.Error(
                `TransactionError$Other`(IllegalStateException("empty oauth token"), 0),
                null
            )
        }
    }
}
