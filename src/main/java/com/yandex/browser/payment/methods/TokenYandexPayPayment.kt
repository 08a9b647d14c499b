/*
 * Turns the outcome of an SDK payment into a JSON string and tears down the SDK payment session
 * when destroyed. createDetailsJson picks a paymentResult word from the result type, builds a
 * details object through createResultJson for successes and failures, and sends a matching report
 * event or error log. destroy uses the stored sessionId to remove the session from the SDK's
 * session map and run its finish callbacks. sessionId is shared by both paths: it keys the session
 * lookup and is attached to each report sent.
 */
package com.yandex.browser.payment.methods

import android.app.Activity
import android.content.Context
import com.yandex.auth.browser.api.java.PassportApiFacadeJava
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl
import com.yandex.browser.books.tts.PlayerSpeed
import com.yandex.browser.payment.BroPaymentAccountProvider
import com.yandex.browser.payment.TokenYandexPayActivityLauncher
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver
import com.yandex.pay.base.metrica.events.PayEvent.DeletePaymentSession
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl
import com.yandex.pay.token.CardNetwork
import com.yandex.pay.token.MerchantData
import com.yandex.pay.token.PaymentMethodType
import com.yandex.pay.token.PaymentSession
import com.yandex.pay.token.PaymentSessionKey
import com.yandex.pay.token.TokenData
import com.yandex.pay.token.YPayApiEnvironment
import com.yandex.pay.token.YPayResult
import com.yandex.pay.token.YPayResultInternal
import com.yandex.pay.token.data.session.PaymentSessionFacade
import com.yandex.pay.token.di.sdk.SdkComponentHolder
import com.yandex.report.ReportManager
import com.yandex.xplat.xflags.Flag
import org.json.JSONObject
import yads.UnreachableBranch

/**
 * Extends Flag with reportManager as its argument and overrides its destroy. The constructor only
 * stores its dependencies; activity supplies the application context that destroy uses to reach
 * the SDK component holder.
 */
class TokenYandexPayPayment(
    private val accountProvider: BroPaymentAccountProvider,
    private val passportApiFacade: PassportApiFacadeJava,
    private val portalLoginFlowActivityLauncher: PortalLoginFlowActivityLauncherImpl,
    private val activity: Activity,
    private val yandexPayActivityLauncher: TokenYandexPayActivityLauncher,
    private val reportManager: CommonInitPreferences,
    private val merchantOrigin: String,
    private val darkThemeStateController: DarkThemeStateControllerImpl,
) : Flag(reportManager) {

    private var tokenData: TokenData? = null
    private var merchant: MerchantData? = null
    private var requireEmail: Boolean = false
    private var environment: YPayApiEnvironment? = null
    /**
     * While null, destroy does nothing, and the null is still passed as the session of report
     * events and error logs.
     */
    private var sessionId: String? = null

    /**
     * Adds a key only for each non-null argument, so a failure yields just an "error" key. The
     * return null statements sit inside the inline apply, so they return from this whole function;
     * an unexpected enum value gives null rather than a partial object.
     */
    private fun createResultJson(
        paymentToken: String? = null,
        paymentMethodType: PaymentMethodType? = null,
        cardNetwork: CardNetwork? = null,
        lastFourDigits: String? = null,
        email: String? = null,
        error: String? = null
    ): JSONObject? {
        return JSONObject().apply {
            paymentToken?.let {
                put("paymentToken", paymentToken)
            }
            // Card is written as "CARD", the same string toPaymentMethodType accepts, so the two
            // conversions round-trip.
            paymentMethodType?.let {
                when (paymentMethodType) {
                    PaymentMethodType.Card -> put("paymentMethodType", "CARD")
                    else -> {
                        UnreachableBranch.reportUnreachable()
                        return null
                    }
                }
            }
            cardNetwork?.let {
                // Writes the same names toAllowedCardNetwork parses; for example, CardNetwork.MIR
                // becomes "MIR" and parses back to MIR.
                put("cardNetwork", when (cardNetwork) {
                    CardNetwork.VISA -> "VISA"
                    CardNetwork.MASTERCARD -> "MASTERCARD"
                    CardNetwork.AMEX -> "AMEX"
                    CardNetwork.DISCOVER -> "DISCOVER"
                    CardNetwork.MIR -> "MIR"
                    CardNetwork.UZCARD -> "UZCARD"
                    CardNetwork.HUMOCARD -> "HUMOCARD"
                    CardNetwork.MAESTRO -> "MAESTRO"
                    CardNetwork.VISAELECTRON -> "VISAELECTRON"
                    CardNetwork.UNIONPAY -> "UNIONPAY"
                    CardNetwork.JCB -> "JCB"
                    CardNetwork.UNKNOWN -> "UNKNOWN"
                    else -> {
                        UnreachableBranch.reportUnreachable()
                        return null
                    }
                })
            }
            lastFourDigits?.let {
                put("cardLast4", lastFourDigits)
            }
            email?.let {
                put("email", email)
            }
            error?.let {
                put("error", error)
            }
        }
    }

    /**
     * The session is removed from the map first, so later lookups by this key find nothing. The
     * deletion metric and the finish callbacks fire only if the key was present, so a second
     * destroy, or an unknown id, has no further effect.
     */
    override fun destroy() {
        sessionId?.let {
            val applicationContext: Context = activity.applicationContext
            val key = PaymentSessionKey(it)
            val sessionFacade: PaymentSessionFacade =
                SdkComponentHolder.getInstance(applicationContext).paymentSessionFacadeProvider.get()
            val session: PaymentSession? = sessionFacade.sessionMap.remove(key)
            if (session != null) {
                val observer: SessionLifecycleObserver = session.sessionComponent.sessionLifecycleObserverProvider.get()
                observer.metrica.send(DeletePaymentSession)
                val sessionEventsHandler: SessionEventsHandlerImpl = observer.sessionEventsHandler
                // Notify everyone waiting for the session to finish.
                for (finishEvent in sessionEventsHandler.finishEvents) {
                    // Callbacks run one after another on the calling thread; an exception from one
                    // stops the rest.
                    finishEvent.invoke()
                }
            }
        }
    }

    /**
     * paymentResult is "process" for Success, "error" for Failure and "abort" for everything else,
     * including Cancelled and NeedsAuth. For example, a Failure with errorMsg "timeout" gives
     * {"paymentResult":"error","details":{"error":"timeout"}}. An unmatched result type makes the
     * function return null.
     */
    fun createDetailsJson(result: YPayResult, merchantName: String?, orderId: String?): String? {
        return JSONObject().apply {
            put("paymentResult", when (result) {
                is YPayResult.Success -> "process"
                is YPayResult.Failure -> "error"
                else -> "abort"
            })
            if (result is YPayResult.Success) {
                // If createResultJson returns null, Android's JSONObject.put with a null value
                // removes the key, so the string then has paymentResult but no details.
                put("details", createResultJson(
                    paymentToken = result.paymentToken.value,
                    paymentMethodType = result.paymentMethodType,
                    cardNetwork = result.cardNetwork,
                    lastFourDigits = result.lastFourDigits,
                    email = result.billingContact?.email
                ))
                // The success event carries merchant name and order id under the current
                // sessionId; either parameter may be null.
                PlayerSpeed.ReportEventUtility.newEvent(
                    ReportManager.getReporter("main"),
                    "ypay payment success",
                    "session",
                    sessionId
                ).apply {
                    addParameter("merchant", merchantName)
                    addParameter("order", orderId)
                }.send()
            } else if (result is YPayResult.Failure) {
                put("details", createResultJson(
                    paymentToken = null,
                    paymentMethodType = null,
                    cardNetwork = null,
                    lastFourDigits = null,
                    email = null,
                    error = result.errorMsg
                ))
                // Failures go to the shared error logger instead of a report event, with the same
                // session, merchant and order values.
                CommonInitPreferences.logYpayPaymentError(sessionId, result.errorMsg, merchantName, orderId)
            } else if (result == YPayResult.Cancelled) {
                // Cancelled adds no details object, so its string is just
                // {"paymentResult":"abort"} plus this event.
                PlayerSpeed.ReportEventUtility.newEvent(
                    ReportManager.getReporter("main"),
                    "ypay payment abort",
                    "session",
                    sessionId
                ).apply {
                    addParameter("merchant", merchantName)
                    addParameter("order", orderId)
                }.send()
            } else if (result == YPayResultInternal.NeedsAuth) {
            } else {
                // NeedsAuth is caught by the empty branch above and yields
                // {"paymentResult":"abort"} with no event. Any other type reaches here, and the
                // return inside apply makes createDetailsJson return null, discarding the
                // paymentResult already put.
                UnreachableBranch.reportUnreachable()
                return null
            }
        }.toString()
    }
}
