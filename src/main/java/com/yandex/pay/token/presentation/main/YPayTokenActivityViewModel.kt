/*
 * View model for a payment form screen that opens with a fixed initial state and passes its config
 * and router to the base class. Construction keeps the given collaborators, resolves an NFC
 * feature from the feature holder, then starts a timer, marks the form as started and sends a
 * start event. Clearing undoes this in reverse: it drops the form id, stops orientation tracking
 * and sends a close event.
 */
package com.yandex.pay.token.presentation.main

import com.yandex.browser.payment.methods.passport.BroPayTokenAuthFacade
import com.yandex.iot.qr.domain.QrReducer
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger
import com.yandex.pay.base.metrica.events.PayEvent.ClosePaymentForm
import com.yandex.pay.base.metrica.events.PayEvent.StartPaymentForm
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory
import com.yandex.pay.feature.nfc.impl.internal.NfcFeatureImpl
import com.yandex.pay.token.features.auth.AuthRequestsManagerImpl
import com.yandex.pay.token.features.auth.PassportAuthEventsManagerImpl

internal class YPayTokenActivityViewModel(
    config: DefaultStoreConfig,
    router: FullscreenRouterImpl,
    holder: FeaturesFactoriesHolder,
    formIdHolder: FormIdHolder,
    metrica: Metrica,
    perfomanceMetricsLogger: MetricaPerfomanceLogger,
    navigatorHolder: NavigatorHolder,
    snackbarDataObserver: SnackbarDataChannel,
    passportAuthFacade: BroPayTokenAuthFacade,
    authRequestsManager: AuthRequestsManagerImpl,
    passportAuthEventsEmitter: PassportAuthEventsManagerImpl,
    snackbarDataEmitter: SnackbarDataChannel
) : BaseViewModel<QrReducer, Any?>(
    initialState = QrReducer(28),
    storeConfig = config,
    router = router
) {
    val formIdHolder: FormIdHolder
    val metrica: Metrica
    val perfomanceMetricsLogger: MetricaPerfomanceLogger
    val navigatorHolder: NavigatorHolder
    val snackbarDataObserver: SnackbarDataChannel
    val passportAuthFacade: BroPayTokenAuthFacade
    val authRequestsManager: AuthRequestsManagerImpl
    val passportAuthEventsEmitter: PassportAuthEventsManagerImpl
    val snackbarDataEmitter: SnackbarDataChannel

    /**
     * Runs before the init block because it is declared first. The holder must hold a factory
     * under the NfcFeatureImpl key. Otherwise the lookup yields null, and casting that null to the
     * non-null NfcFeatureImpl throws, so the view model is never built and no start event is sent.
     */
    val nfcFeature: NfcFeatureImpl =
        (holder.features[NfcFeatureImpl::class.java] as NfcFeatureFactory?)
            ?.create() as NfcFeatureImpl

    init {
        this.formIdHolder = formIdHolder
        this.metrica = metrica
        this.perfomanceMetricsLogger = perfomanceMetricsLogger
        this.navigatorHolder = navigatorHolder
        this.snackbarDataObserver = snackbarDataObserver
        this.passportAuthFacade = passportAuthFacade
        this.authRequestsManager = authRequestsManager
        this.passportAuthEventsEmitter = passportAuthEventsEmitter
        this.snackbarDataEmitter = snackbarDataEmitter

        // The start time goes on the shared logger and is stamped before the form is marked
        // started, so the timing also covers that step and the start event.
        perfomanceMetricsLogger.startTrackingTime = System.currentTimeMillis()

        formIdHolder.onFormStarted()
        metrica.send(StartPaymentForm)
    }

    override fun onCleared() {
        // Setting the id to null ends the form session that onFormStarted opened in init.
        formIdHolder.formId = null

        perfomanceMetricsLogger.stopOrientationTracking()

        // Pairs with the StartPaymentForm event sent during construction.
        metrica.send(ClosePaymentForm)
    }
}
