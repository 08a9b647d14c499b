/*
 * Serves the PaymentRequest mojo interface for one render frame by picking at most one payment
 * method handler and delegating to it. init stores the client, keeps only the page's method
 * entries that are known and allowed on the current page, and builds a handler when exactly one
 * remains. show, canMakePayment, complete and abort then act through the stored client and
 * handler. Every error path reports to the client, clears it and calls close, and init must run
 * before show for a handler to exist.
 */
package com.yandex.browser.payment

import com.yandex.auth.browser.api.java.PassportApiFacadeJava
import com.yandex.auth.browser.impl.PassportConfigImpl
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade
import com.yandex.browser.payment.methods.PaymentMethodHandler
import com.yandex.browser.payment.methods.SupportedMethod
import com.yandex.browser.payment.methods.TokenYandexPayPayment
import com.yandex.browser.payment.methods.YandexPayment
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl

import org.chromium.content_public.browser.WebContentsStatics.fromRenderFrameHost

import org.chromium.chrome.browser.app.ChromeActivity
import org.chromium.content_public.browser.RenderFrameHost
import org.chromium.mojo.system.MojoException
import org.chromium.payments.mojom.PaymentDetails
import org.chromium.payments.mojom.PaymentMethodData
import org.chromium.payments.mojom.PaymentOptions
import org.chromium.payments.mojom.PaymentRequest
import org.chromium.payments.mojom.PaymentRequestClient_Internal
import org.chromium.payments.mojom.`PaymentRequestClient_Internal$Proxy`
import org.chromium.payments.mojom.PaymentValidationErrors

import yads.AliceMenuActionsHandler

/**
 * renderFrameHost supplies the page URL, activity, tab and origin, and the other dependencies are
 * handed to whichever handler init builds.
 */
internal class PaymentRequestImpl(
    private val renderFrameHost: RenderFrameHost,
    private val accountProvider: BroPaymentAccountProvider,
    private val personalDataManagerFacade: PersonalDataManagerFacade,
    private val passportApiFacade: PassportApiFacadeJava,
    private val accountUidFactory: InternalAccountUidFactory,
    private val paymentActivityLauncher: PaymentActivityLauncher,
    private val tokenYandexPayActivityLauncher: TokenYandexPayActivityLauncher,
    private val factory: PaymentKitFactory,
    private val masterPasswordStorageController: MasterPasswordStorageController,
    private val reportManager: CommonInitPreferences,
    private val passportConfig: PassportConfigImpl,
    private val darkThemeStateController: DarkThemeStateControllerImpl,
    private val portalLoginFlowActivityLauncher: PortalLoginFlowActivityLauncherImpl
) : PaymentRequest {

    /**
     * Set by init and cleared to null on every error path, so later client?. calls after an error
     * send nothing.
     */
    internal var client: `PaymentRequestClient_Internal$Proxy`? = null
    /**
     * Stays null unless init built a handler; null makes canMakePayment answer HAS_NO_INSTRUMENT
     * and show report an error.
     */
    internal var paymentMethodHandler: PaymentMethodHandler? = null

    override fun abort() {
        // Abort only destroys the handler and sends no reply to the client.
        close()
    }

    override fun canMakePayment() {
        // The answer depends only on whether init built a handler; the handler itself is not
        // asked.
        client?.onCanMakePayment(if (paymentMethodHandler != null) HAS_INSTRUMENT else HAS_NO_INSTRUMENT)
    }

    override fun close() {
        // Only destroys the handler; the client and paymentMethodHandler fields keep their values.
        paymentMethodHandler?.destroy()
    }

    override fun complete(result: Int) {
        // The result code is ignored, and the client is notified before the handler is torn down.
        client?.onComplete()
        close()
    }

    override fun hasEnrolledInstrument() {
    }

    override fun init(
        client: `PaymentRequestClient_Internal$Proxy`?,
        methodData: Array<PaymentMethodData>,
        details: PaymentDetails?,
        options: PaymentOptions?
    ) {
        // A stored client means init already ran. That client gets error code 0 and is dropped,
        // and the client passed to this call is neither stored nor answered.
        if (this.client != null) {
            this.client?.onError(
                0,
                "PaymentRequest may be initialized only once"
            )

            this.client = null
            close()
            // Records a failed start with the current login state and an "unknown" method.
            CommonInitPreferences.logNativePaymentStart(
                "unknown",
                accountProvider.isLoggedIn(),
                false
            )
            return
        }

        this.client = client

        // May be null when no web contents are found for the frame.
        val frameHostUrl = fromRenderFrameHost(renderFrameHost)?.getVisibleUrl()?.spec

        // Entries whose supportedMethod matches no SupportedMethod value are dropped, as are known
        // methods whose scope rejects this page.
        val matchingMethods = methodData
            .filter { data ->
                val method = SupportedMethod.values().firstOrNull { it.value == data.supportedMethod }

                val isPaymentRequestSupportedHere =
                    method?.let {
                        // In the test environment every known method is accepted regardless of the
                        // page.
                        if (Config.isTrustTestEnvEnabled) {
                            return@let true
                        }
                        // The first scope is limited to Yandex portal service pages, the second allows any page.
                        when (method.scope.ordinal) {
                            0 -> UrlUtils.isYandexPortalServiceUrlForTld(frameHostUrl, "")
                            // A scope whose ordinal is neither 0 nor 1 reaches the else branch and
                            // throws, so a new scope needs its own branch here.
                            1 -> true
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } ?: false

                isPaymentRequestSupportedHere
            }

        // Zero matches give no handler and no error yet, and show reports it later. Two or more
        // matches end init with error 2. For example, "yandex" and "yandexpay" both allowed, or
        // "yandex" listed twice, count as two.
        val handler: PaymentMethodHandler? = when {
            matchingMethods.isEmpty() -> null
            matchingMethods.size > 1 -> {
                client?.onError(2, "Mutually exclusive methods provided")
                this.client = null
                close()
                CommonInitPreferences.logNativePaymentStart(
                    "unknown",
                    accountProvider.isLoggedIn(),
                    false
                )
                return
            }
            else -> {
                // Exactly one entry matched at this point.
                val methodId = matchingMethods.first().supportedMethod
                val activity =
                    ChromeActivity.fromWebContents(fromRenderFrameHost(renderFrameHost))?.activity

                // Without a hosting activity no handler is built, and the client learns of this
                // only when show is called.
                if (activity == null) {
                    null
                } else {
                    val tab = ChromiumTab.fromWebContents(fromRenderFrameHost(renderFrameHost))
                    // Null when the tab or its persistent info is missing; the null is passed on
                    // unchanged.
                    val tabId = tab?.mPersistentTabInfo?.id

                    // Known method ids not listed below fall to else and leave the request without
                    // a handler.
                    when (methodId) {
                        "yandex" ->
                            YandexPayment(
                                accountProvider,
                                personalDataManagerFacade,
                                passportApiFacade,
                                accountUidFactory,
                                paymentActivityLauncher,
                                factory,
                                masterPasswordStorageController,
                                activity,
                                reportManager,
                                tabId
                            )
                        "yandex-bind" ->
                            AliceMenuActionsHandler().also { bindHandler ->
                                bindHandler.accountProvider = accountProvider
                                // Configured by property assignment after construction, with the
                                // same activity and tab id the other handlers receive.
                                bindHandler.passportApiFacade = passportApiFacade
                                bindHandler.accountUidFactory = accountUidFactory
                                bindHandler.paymentActivityLauncher = paymentActivityLauncher
                                bindHandler.activity = activity
                                bindHandler.passportConfig = passportConfig
                                bindHandler.tabId = tabId
                            }
                        "yandexpay" ->
                            if (Features.YPAY_PAYMENTS.isEnabled) {
                                TokenYandexPayPayment(
                                    accountProvider,
                                    passportApiFacade,
                                    portalLoginFlowActivityLauncher,
                                    activity,
                                    tokenYandexPayActivityLauncher,
                                    reportManager,
                                    renderFrameHost.lastCommittedOrigin?.run {
                                        val (scheme, host) =
                                            if (isOpaque) {
                                                "" to ""
                                            } else {
                                                getScheme() to getHost()
                                            }
                                        "$scheme://$host"
                                    },
                                    darkThemeStateController
                                )
                            } else {
                                null
                            }
                        else -> null
                    }
                }
            }
        }

        // With no handler, paymentMethodHandler keeps its previous value and the client stays
        // stored for show to answer.
        if (handler != null) {
            paymentMethodHandler = handler
            // Handler errors go to whichever client is stored at that moment, then the client is
            // cleared and the handler destroyed.
            handler.onErrorListener = { reason, message ->
                this.client?.onError(reason, message)
                this.client = null
                close()
            }
            // The listener is attached first so that errors raised during handler init already
            // reach the client.
            handler.init(client, matchingMethods.first())
        }
    }

    override fun onConnectionError(e: MojoException?) {
    }

    override fun onPaymentDetailsNotUpdated() {
    }

    override fun retry(errors: PaymentValidationErrors?) {
    }

    override fun show(isUserGesture: Boolean, waitForUpdate: Boolean) {
        // The local copy allows a smart cast, because the field is a mutable var.
        val paymentMethodHandler = paymentMethodHandler
        if (paymentMethodHandler == null) {
            // Uses the same error code 2 as the mutually exclusive case in init.
            client?.onError(
                2,
                "No supported method found. The only supported methods are 'yandex', 'yandex-bind'"
            )

            client = null
            close()
            CommonInitPreferences.logNativePaymentStart(
                "unknown",
                accountProvider.isLoggedIn(),
                false
            )
            return
        }
        // Displaying the payment UI is left entirely to the handler.
        paymentMethodHandler.show()
    }

    override fun updateWith(details: PaymentDetails?) {
    }

    private companion object {
        /**
         * Values sent to onCanMakePayment.
         */
        private const val HAS_INSTRUMENT = 0
        private const val HAS_NO_INSTRUMENT = 1
    }
}
