package com.yandex.payment.divkit.usecases

import com.yandex.alice.CompositeLifecycle
import com.yandex.payment.divkit.select.DKPaymentMethod
import com.yandex.payment.divkit.select.DKPaymentMethods
import com.yandex.payment.divkit.select.toDKPaymentMethods
import com.yandex.payment.sdk.bank.BankMoney
import com.yandex.payment.sdk.bank.BankState
import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.`BankAppInfo$ServerInfo`
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.payment.sdk.core.utils.YBUtils
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import okhttp3.ConnectionPoolApp as ConnectionPool
import ru.rustore.sdk.pushclient.credentials.f
import ru.rustore.sdk.pushclient.delivery.l

/**
 * The payment methods use case: [printer] holds the connection pool whose delegate is the payment
 * API, [debugger] the payment source and [context] the event reporter.
 */
class ObservePaymentMethodsUseCaseImpl(@JvmField var printer: Any?, @JvmField var debugger: Any?, @JvmField var context: Any?) {

    suspend fun getPaymentMethodsFlow(
        paymentSettingsFlow: Flow<Any?>,
        lifecycle: CompositeLifecycle,
    ): Flow<`ObservePaymentMethodsUseCase$PaymentAndPlusCardState`> {
        // Bank state is always Unavailable here, so each settings emission produces one combined
        // value.
        YBUtils.getBankAdapter()
        val bankStateFlow: Flow<BankState> = flowOf(BankState.Unavailable())
        val combined = combine(paymentSettingsFlow, bankStateFlow) { paymentSettings, bankState ->
            ObservePaymentMethodsUseCaseImpl.PaymentAndPlusCardStateCombined(paymentSettings, bankState)
        }
        return combined.map { mapPaymentAndPlusCardState(this, it, lifecycle) }
    }

    /** The bank apps' answer: [printer] holds the methods, [debugger] the continuation and [context] the DK methods. */
    class BankAppsCallback(@JvmField var printer: Any?, @JvmField var debugger: Any?, @JvmField var context: Any?) : Result<List<`BankAppInfo$ServerInfo`>, PaymentKitError> {
        /**
         * On failure the unmodified methods are resumed, so the list still loads, only without bank
         * icons.
         */
        override fun onFailure(paymentKitError: PaymentKitError) {
            (this.debugger as Continuation<DKPaymentMethods>).resume(this.context as DKPaymentMethods)
        }

        /**
         * Only sbp_token methods with a member id and an icon URL containing "unknown" are touched.
         * The first bank whose scheme contains the member id supplies the icon. When no bank matches,
         * or the match has no icon, the method stays as it was.
         */
        override fun onSuccess(iterable: List<`BankAppInfo$ServerInfo`>) {
            val paymentMethods = this.printer as List<DKPaymentMethod>
            val arrayList = paymentMethods.map { method ->
                var dKPaymentMethod: DKPaymentMethod = method
                var memberId: String? = dKPaymentMethod.memberId
                if (dKPaymentMethod.methodType == "sbp_token" && memberId != null && dKPaymentMethod.methodIconUrl.contains("unknown")) {
                    val serverInfo: `BankAppInfo$ServerInfo`? = iterable.firstOrNull { it.scheme.contains(memberId) }
                    val str = serverInfo?.iconUri?.toString()
                    if (str != null) {
                        dKPaymentMethod = dKPaymentMethod.copy(methodIconUrl = str)
                    }
                }
                dKPaymentMethod
            }
            (this.debugger as Continuation<DKPaymentMethods>).resume((this.context as DKPaymentMethods).copy(paymentMethodsList = arrayList))
        }
    }

    companion object {
        /**
         * The listener runs only when saved methods (anything other than NewCard) exist. The
         * balance is fetched only while the lifecycle is activated, and a null count from
         * mLifecycle is passed on as 0.
         */
        @JvmStatic
        suspend fun mapPaymentAndPlusCardState(
            runner: ObservePaymentMethodsUseCaseImpl,
            combined: ObservePaymentMethodsUseCaseImpl.PaymentAndPlusCardStateCombined,
            lifecycle: CompositeLifecycle,
        ): `ObservePaymentMethodsUseCase$PaymentAndPlusCardState` {
            val savedMethods = combined.methods.filter { it !is PaymentMethod.NewCard }
            if (savedMethods.isNotEmpty()) {
                (lifecycle.mListener as (List<PaymentMethod>) -> Any?).invoke(savedMethods)
            }
            var balance: BankMoney? = null
            if (lifecycle.mIsActivated) {
                balance = YBUtils.getBalance()?.getOrNull()
            }
            val connectionPool = runner.printer as ConnectionPool
            val methods = combined.methods
            val paymentSource = runner.debugger as f
            val paymentProvider = lifecycle.mAliceParentActivityState as () -> PaymentApi.Payment?
            val orZero = (lifecycle.mLifecycle as () -> Int?).invoke() ?: 0
            val total = paymentProvider()?.settings()?.total
            val currency = paymentProvider()?.settings()?.currency
            val bankMoney = if (!lifecycle.mIsActivated) null else balance
            val dkPaymentMethods = methods.toDKPaymentMethods(
                paymentSource,
                orZero,
                combined.shouldOpenPlusCard,
                total,
                currency,
                bankMoney,
                lifecycle.mInFront,
                lifecycle.mFragment as String,
                runner.context as ExtendedEventReporter,
            )
            // Suspends until the bank-app callback resumes the continuation. Without an sbp_token
            // method it resumes at once with the unchanged methods.
            val result = suspendCoroutine<DKPaymentMethods> { continuation ->
                val paymentMethodsList = dkPaymentMethods.paymentMethodsList
                // Bank app icons are only needed when an SBP token is among the methods.
                if (paymentMethodsList.any { it.methodType == "sbp_token" }) {
                    (connectionPool.delegate as PaymentApi).getAllNspkBankApps(l(paymentMethodsList, continuation, dkPaymentMethods, 5))
                } else {
                    continuation.resume(dkPaymentMethods)
                }
            }
            return `ObservePaymentMethodsUseCase$PaymentAndPlusCardState`(result, combined.paymentSettings, combined.methods, combined.shouldOpenPlusCard)
        }
    }
}
