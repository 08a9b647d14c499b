// Stand-in for the payment kit core (a billing service's client, not rebuilt here): every flow ends unpaid.
package com.yandex.payment.sdk.core.impl

import android.content.Context
import com.yandex.payment.sdk.biochallenge.BioChallengeCallbacksImpl
import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.AppInfo
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode
import com.yandex.payment.sdk.core.data.GooglePayAllowedCardNetworks
import com.yandex.payment.sdk.core.data.GooglePayData
import com.yandex.payment.sdk.core.data.Merchant
import com.yandex.payment.sdk.core.data.NspkBankApp
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethodsFilter
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment
import com.yandex.payment.sdk.core.impl.bind.BindApiImpl
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.payment.sdk.model.PaymentCallbacksHolder
import com.yandex.payment.sdk.ui.BaseActivity
import com.yandex.payment.sdk.utils.ThemeProvider
import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.ExtendedEventReporter

/**
 * Stand-in for the payment kit core (the billing service's client, not rebuilt here): it keeps the
 * payer, starts no payment, and every bank-app lookup, payment, binding and verification through
 * it answers unpaid with an internal PaymentKitError; nothing is sent or charged.
 */
class PaymentApiImpl(
    context: Context,
    val payer: Payer,
    merchant: Merchant,
    callbacksHolder: PaymentCallbacksHolder,
    googlePayHandler: BaseActivity.GooglePayActivityHandler?,
    exchangeOauthToken: Boolean,
    currency: String?,
    regionId: Int,
    googlePayData: GooglePayData?,
    forceCvv: Boolean,
    enableCashPayments: Boolean,
    passportToken: String?,
    partition: String?,
    useVerificationStatusPolling: Boolean,
    appInfo: AppInfo?,
    browserCards: List<*>?,
    paymentMethodsFilter: PaymentMethodsFilter,
    environment: PaymentSdkEnvironment,
    consoleLoggingMode: ConsoleLoggingMode,
    pos: String?,
    allowedCardNetworks: GooglePayAllowedCardNetworks?,
    metricaInitMode: Int,
    analytics: Analytics,
    defaultAnalytics: Analytics,
    eventReporter: ExtendedEventReporter,
    networkInterceptor: NetworkInterceptor,
    integrationProfileId: String?,
    userAgent: String?,
    enableDebranding: Boolean?,
    themeProvider: ThemeProvider,
    bioChallengeCallbacks: BioChallengeCallbacksImpl,
) : PaymentApi {
    val bindApiImpl = BindApiImpl(null, null, null)

    /** The payment being paid; none is ever started through this stand-in. */
    var payingComponent: PayingComponent? = null

    /** The purchase of the payment being paid; set when a payment starts, which never happens here. */
    lateinit var purchaseToken: String

    override fun getAllNspkBankApps(completion: Result<List<NspkBankApp>, PaymentKitError>) =
        completion.onFailure(unpaidError())

    /** Holds the processing of the payment being paid. */
    class PayingComponent(val paymentProcessing: PaymentProcessing)
}
