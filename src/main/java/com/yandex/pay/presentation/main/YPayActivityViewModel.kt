/*
 * Builds the view model behind the payment activity: most injected collaborators go to
 * GlobalPaymentViewModel, some are kept as internal properties, and optional features are taken
 * from the feature factory map by class key. Construction installs a process-wide
 * uncaught-exception handler at most once per initializer. It then records the start time, starts
 * the form and sets the bolt type from the pay flow. Clearing resets the form id and bolt type to
 * null, stops orientation tracking and reports that the payment form closed. The holders it writes
 * to are shared objects, so their values outlive this class until onCleared resets them.
 */
package com.yandex.pay.presentation.main

import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory
import com.yandex.iot.web.di.WebModule
import com.yandex.pay.base.core.usecases.cards.GetCardUserPaymentMethodUseCase
import com.yandex.pay.base.core.usecases.cards.GetSbpTokenUserPaymentMethodUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger
import com.yandex.pay.base.data.repositories.banks.AvailablePaymentsBanksRepository
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.core.analytics.api.crashmetrica.CrashHandler
import com.yandex.pay.core.analytics.api.crashmetrica.CrashHandlerInitializer
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.data.metrica.BoltTypeHolder
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.domain.repositories.paymenturl.PaymentUrlMetaInfoRepository
import com.yandex.pay.domain.repositories.scansource.QrScanSourceCache
import com.yandex.pay.domain.usecases.pluscard.PlusCardTopUpMetricaFunnel
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import com.yandex.pay.feature.bank.sdk.impl.internal.BankSdkFeatureImpl
import com.yandex.pay.feature.nfc.impl.internal.NfcFeatureImpl
import com.yandex.pay.feature.plus.sdk.impl.internal.PlusSdkFeatureImpl
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler
import com.yandex.pay.presentation.navigation.resolver.NavigationResolver

/**
 * Constructor parameters without val are only usable during construction or as superclass
 * arguments, so members that use a name such as metrica later must get it from the superclass.
 */
internal class YPayActivityViewModel(
    config: DefaultStoreConfig,
    internal val payFlow: PayFlow,
    internal val boltTypeHolder: BoltTypeHolder,
    internal val formIdHolder: FormIdHolder,
    metrica: Metrica,
    internal val perfomanceMetricsLogger: MetricaPerfomanceLogger,
    featureFactoryHolder: FeaturesFactoriesHolder,
    fullscreenRouter: FullscreenRouterImpl,
    internal val snackbarDataObserver: SnackbarDataChannel,
    internal val navigatorHolder: NavigatorHolder,
    internal val authFacade: AuthFacadeImpl,
    internal val qrScanSourceCache: QrScanSourceCache,
    snackbarDataEmitter: SnackbarDataChannel,
    @Suppress("unused")
    plusCardTopUpFunnel: PlusCardTopUpMetricaFunnel,
    initializer: CrashHandlerInitializer,
    interactorUrlFlow: PaymentInteractorUrlFlow,
    restartPaymentHandler: RestartPaymentHandler,
    finishPaymentHandler: FinishPaymentHandler,
    navigationResolvers: Map<Class<*>, @JvmSuppressWildcards NavigationResolver>,
    navigationResolver: NavigationResolver,
    availablePaymentsBanksRepository: AvailablePaymentsBanksRepository,
    paymentResultRepository: IPaymentResultRepository,
    paymentMetaInfoRepository: PaymentUrlMetaInfoRepository,
    getCardUserPaymentMethodUseCase: GetCardUserPaymentMethodUseCase,
    getSbpTokenUserPaymentMethodUseCase: GetSbpTokenUserPaymentMethodUseCase,
    getBillingContactCandidateUseCase: GetBillingContactCandidateUseCase,
    remoteConfig: RemoteConfigImpl,
) : GlobalPaymentViewModel(
    WebModule(26),
    config,
    fullscreenRouter,
    featureFactoryHolder,
    metrica,
    navigationResolvers,
    interactorUrlFlow,
    availablePaymentsBanksRepository,
    paymentMetaInfoRepository,
    snackbarDataEmitter,
) {

    // Each feature is looked up by its implementation class, created through the factory and cast
    // to the concrete type. nfcFeature is non-nullable, so its plain cast expects the entry to
    // exist. The other two use safe casts and become null when the entry is missing or the created
    // object has another type.
    internal val nfcFeature: NfcFeatureImpl =
        (featureFactoryHolder.features[NfcFeatureImpl::class.java] as NfcFeatureFactory?)?.create() as NfcFeatureImpl
    internal val bankSdkFeature: BankSdkFeatureImpl? =
        (featureFactoryHolder.features[BankSdkFeatureImpl::class.java] as NfcFeatureFactory?)?.create() as? BankSdkFeatureImpl
    internal val plusSdkFeature: PlusSdkFeatureImpl? =
        (featureFactoryHolder.features[PlusSdkFeatureImpl::class.java] as NfcFeatureFactory?)?.create() as? PlusSdkFeatureImpl

    init {
        // Install the crash handler once, wrapping the previous default handler
        synchronized(initializer) {
            // Holding the initializer's lock while checking and setting the flag means two view
            // models created at once cannot both install a handler.
            if (!initializer.isInitialized) {
                val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                // Skipping this when the current default is already a CrashHandler keeps one
                // CrashHandler from wrapping another.
                if (defaultUncaughtExceptionHandler !is CrashHandler) {
                    Thread.setDefaultUncaughtExceptionHandler(
                        CrashHandler(defaultUncaughtExceptionHandler, initializer.metricaReporter)
                    )
                }
                // The flag is set even when nothing was installed, so later view models skip the
                // check entirely.
                initializer.isInitialized = true
            }
        }
        // Epoch milliseconds from the system clock, stored on the shared logger.
        perfomanceMetricsLogger.startTrackingTime = System.currentTimeMillis()
        formIdHolder.onFormStarted()

        // The when is used as a value and has no else branch, so it must cover every PayFlow
        // constant: WEB gives "checkout" and NATIVE gives "payment". Adding a constant breaks
        // compilation until it gets a branch.
        val boltType = when (payFlow) {
            PayFlow.WEB -> "checkout"
            PayFlow.NATIVE -> "payment"
        }
        boltTypeHolder.boltType = boltType
    }

    // Nulling the shared holders means a later form does not inherit this form's id or bolt type.
    override fun onCleared() {
        formIdHolder.formId = null
        boltTypeHolder.boltType = null
        perfomanceMetricsLogger.stopOrientationTracking()
        // This metrica is the superclass member, because the constructor parameter is out of scope
        // here.
        metrica.send(PayEvent.ClosePaymentForm)
    }
}
