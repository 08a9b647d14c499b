/*
 * Builds the fragment that shows the IoT UI, starting the IoT SDK first if it has not been
 * started. When the UI dependencies delegate is present, create runs a one-time setup: it fills
 * IotSdkDependencies from the initializer, registers a holder with IotSdk under a lock, starts the
 * blocking services and completes the global holder promise. It then wraps an IotFragment around
 * UI dependencies built from the delegate. Without the delegate it returns an empty Fragment and
 * leaves the SDK untouched.
 */
package com.yandex.browser.iot.view

import androidx.fragment.app.Fragment
import androidx.pdf.util.PreconditionsApp
import com.galraro.logging.KLog
import com.galraro.logging.LoggingDelegate
import com.yandex.android.common.logger.Log
import com.yandex.browser.iot.IotSdkInitializerImpl
import com.yandex.browser.iot.IotUiSettingsImpl
import com.yandex.browser.iot.ui.IotSdkUiDependenciesDelegate
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.slidepanel.`UtilsKt$observe$1`
import com.yandex.iot.common.service.ServiceParams
import com.yandex.iot.interfaces.IotSdkSettings
import com.yandex.iot.interfaces.alice.AliceLanguage
import com.yandex.iot.interfaces.alice.EmptyRemindersSynchronizer
import com.yandex.iot.interfaces.messenger.ChatFragmentProvider
import com.yandex.iot.interfaces.systembar.SystemBarColorRequestHandler
import com.yandex.iot.interfaces.url.EmptyUrlsProvider
import com.yandex.iot.javacompat.internal.AliceLauncherJavaImpl
import com.yandex.iot.javacompat.internal.AuthorizationApiJavaImpl
import com.yandex.iot.javacompat.internal.MessengerCallApiJavaImpl
import com.yandex.iot.javacompat.internal.MessengerLauncherJavaImpl
import com.yandex.iot.js.`JsonCoderKt$$ExternalSyntheticLambda1`
import com.yandex.iot.sdk.IotSdk
import com.yandex.iot.sdk.IotSdkDependencies
import com.yandex.iot.sdk.`IotSdkDependencies$1`
import com.yandex.iot.sdk.di.`DaggerSdkComponent$SdkComponentImpl`
import com.yandex.iot.ui.di.IotSdkUiDependencies
import com.yandex.iot.ui.presentation.IotFragment
import com.yandex.iot.web.interfaces.EmptyJsApiHandlers
import com.yandex.yatagan.Optional
import io.ktor.http.QueryAppKt as QueryKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * create unwraps iotSdkInitializer with no presence check of its own, so the initializer must be
 * present whenever iotSdkUiDependenciesDelegate is.
 */
class IotFragmentFactory(
    @JvmField val iotSdkInitializer: Optional<IotSdkInitializerImpl>,
    @JvmField val iotSdkUiDependenciesDelegate: Optional<IotSdkUiDependenciesDelegate>,
    @JvmField val iotUi: Optional<*>,
    @JvmField val iotUiSettings: IotUiSettingsImpl,
    uiScope: ActivityCoroutineScope,
) {

    /**
     * The activity scope is stored under its UiScope type and is used only to launch the
     * per-fragment coroutine in create.
     */
    @JvmField
    val uiScope: UiScope = uiScope

    fun create(): Fragment {
        if (iotSdkUiDependenciesDelegate.isPresent) {
            val initializer = iotSdkInitializer.get()
            // This per-initializer flag skips setup on later calls, and it is set only after the
            // whole locked block finishes.
            if (!initializer.initialized) {
                // The logging delegate is chosen here, before the KLog.delegate.isEnabled checks
                // further down read it.
                KLog.delegate =
                    if (Log.isEnabled()) LoggingDelegate.NoOp.`INSTANCE$1` else LoggingDelegate.NoOp.INSTANCE
                val application = initializer.application
                val authorizationApi = AuthorizationApiJavaImpl(initializer.authorizationApi)
                val dependencies = IotSdkDependencies()
                dependencies.coroutineDispatchers = initializer.coroutineDispatchers
                // GlobalScope is not tied to any lifecycle, so SDK coroutines are not cancelled
                // when this activity's scope ends.
                dependencies.coroutineScope = GlobalScope
                dependencies.webInterfaceFacade = initializer.webInterfaceFacade
                dependencies.authorizationApi = authorizationApi
                dependencies.analytics = initializer.analytics
                dependencies.idProvider = initializer.idProvider
                dependencies.sdkSettings = IotSdkSettings(application.packageName)
                dependencies.panelSettings = `IotSdkDependencies$1`()
                dependencies.urlsProvider = EmptyUrlsProvider()
                dependencies.onReportEvent = `JsonCoderKt$$ExternalSyntheticLambda1`(24)
                dependencies.remindersSynchronizer = EmptyRemindersSynchronizer()
                dependencies.systemBarColorRequestHandler = SystemBarColorRequestHandler.EMPTY
                dependencies.aliceLanguage = AliceLanguage.EMPTY
                // Locking on the IotSdk object serialises setup across callers, and a second setup
                // by any path throws IllegalStateException instead of building another holder.
                synchronized(IotSdk) {
                    if (IotSdk.isInitialized) {
                        throw IllegalStateException("IotSdk is already initialized")
                    }
                    // The flag is set before the holder is built, so an exception later in this
                    // block leaves IotSdk marked initialized, the promise uncompleted and
                    // initializer.initialized false.
                    IotSdk.isInitialized = true
                    PreconditionsApp._appCtx = application.applicationContext
                    val holder = `IotFragmentFactory$SdkHolder`(application, dependencies)
                    // The holder is published to QueryKt.sdkHolder before the services start.
                    QueryKt.sdkHolder = holder
                    // The cast assumes the holder's nucErrorHandler is the generated component
                    // implementation; any other type throws ClassCastException.
                    val service = (holder.nucErrorHandler as `DaggerSdkComponent$SdkComponentImpl`)
                        .sdkBlockingServicesProvider.get()
                    val params = ServiceParams(dependencies.onReportEvent)
                    // The tag embeds IotSdk's string form, and both log lines are built only when
                    // the delegate reports logging enabled.
                    val startingTag = "IotSdk($IotSdk)"
                    if (KLog.delegate.isEnabled()) {
                        KLog.`print$default`(2, 8, startingTag, "Starting SdkServices...")
                    }
                    service.start(params)
                    val startedTag = "IotSdk($IotSdk)"
                    if (KLog.delegate.isEnabled()) {
                        KLog.`print$default`(2, 8, startedTag, "Started SdkServices")
                    }
                    // The promise is completed last, so anything waiting on it receives the holder
                    // only after service.start has returned.
                    IotSdk.globalComponentHolderPromise.complete(holder)
                }
                initializer.initialized = true
            }
            val delegate = iotSdkUiDependenciesDelegate.get()
            val uiSdkDependencies = createUiSdkDependencies(delegate)
            // The lambda returns the same dependencies object on every call; a new one is built
            // only by the next create.
            val fragment = IotFragment(iotUiSettings) { uiSdkDependencies }
            @Suppress("UNCHECKED_CAST")
            uiScope.launch(
                block = `UtilsKt$observe$1`(fragment, this, null, 12) as suspend CoroutineScope.() -> Unit
            )
            return fragment
        }
        // With no UI delegate, the caller gets a blank fragment and the SDK is not initialized.
        return Fragment()
    }

    /**
     * Wraps the delegate's Java-compatible launchers in their Java implementations, while the chat
     * fragment provider and JS handlers are newly created on each call.
     */
    private fun createUiSdkDependencies(delegate: IotSdkUiDependenciesDelegate): IotSdkUiDependencies {
        val aliceLauncher = AliceLauncherJavaImpl(delegate.aliceLauncherJavaCompat)
        val authorizationUiApi = delegate.authorizationUiApiJavaCompat
        val messengerCallApi = delegate.messengerCallApiJavaCompat
        val messengerCallApiJavaCompat = MessengerCallApiJavaImpl()
        val messengerLauncher = MessengerLauncherJavaImpl(delegate.messengerLauncherJavaCompat)
        return IotSdkUiDependencies(
            authorizationUiApi = authorizationUiApi,
            aliceLauncher = aliceLauncher,
            messengerLauncher = messengerLauncher,
            messengerCallApi = messengerCallApiJavaCompat,
            paymentDialogInterface = delegate.paymentDialogInterface,
            paywallLauncher = delegate.paywallLauncher,
            externalUrlHandler = delegate.externalUrlHandler,
            chatFragmentProvider = ChatFragmentProvider(),
            webInterfaceProvider = delegate.webInterfaceProvider,
            jsApiHandlers = EmptyJsApiHandlers(),
        )
    }
}
