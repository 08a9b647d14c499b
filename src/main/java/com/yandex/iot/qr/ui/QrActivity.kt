/*
 * Sets up the QR screen. onCreate builds a module from the intent extras and insets, chains
 * providers into shared instances, and takes the data, wish source, renderer and UI from them.
 * After super.onCreate it shows the UI root and starts two lifecycle-bound coroutines: one
 * forwards each wish from twm to the renderer, the other forwards each state from twm to the UI.
 * Back presses become QrWish.Back sent through the same wish source, so navigation follows the
 * wish path. The injected fields are set only inside onCreate.
 */
package com.yandex.iot.qr.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import com.galraro.logging.KLog
import com.yandex.browser.ComponentsUsage
import com.yandex.div.legacy.DivInternalLogger
import com.yandex.divpro.core.CacheCleaner_Factory
import com.yandex.iot.common.activity.BaseActivity
import com.yandex.iot.qr.core.QrData
import com.yandex.iot.qr.ui.loading.LoadingSlab_Factory
import com.yandex.iot.qr.ui.manual.ManualSlab_Factory
import com.yandex.iot.qr.ui.model.QrModel_Factory
import com.yandex.iot.qr.ui.model.QrTwm
import com.yandex.iot.qr.ui.model.QrWish
import com.yandex.iot.qr.ui.scanner.ScannerSlab_Factory
import com.yandex.iot.qr.ui.scanner.TipSlab_Factory
import dagger.internal.DoubleCheck
import kotlinx.coroutines.launch
import com.yandex.iot.sdk.di.`DaggerSdkComponent$QrActivityComponentFactory`

class QrActivity : BaseActivity() {

    /**
     * The cast in onCreate throws ClassCastException if this delegate yields anything other than
     * the QR activity component factory.
     */
    private val componentProvider: Any? by DivInternalLogger(
        `DaggerSdkComponent$QrActivityComponentFactory`::class,
        17
    )

    /**
     * Obtained through viewModels(), so twm is kept across configuration changes, while the
     * provider graph below is local to onCreate and is rebuilt on every call.
     */
    internal val twm: QrTwm by viewModels()

    /**
     * These four lateinit fields throw UninitializedPropertyAccessException if read before
     * onCreate assigns them.
     */
    lateinit var qrData: QrData
    lateinit var wishSource: QrWishSource
    lateinit var renderer: QrActivityRenderer
    lateinit var ui: QrActivityUi

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        KLog.v { "onCreate(savedInstanceState=$savedInstanceState)" }

        val componentFactory = componentProvider as `DaggerSdkComponent$QrActivityComponentFactory`
        // The intent or its extras may be null, and in that case QrData receives null.
        val extras = intent?.extras
        val module = QrActivityModule()
        module.qrActivity = this
        module.insetsWrapper = insetsWrapper
        module.qrData = QrData(extras)

        // Builds the activity object graph by hand from the generated factories
        val sdkComponentImpl = componentFactory.sdkComponentImpl
        // DoubleCheck.provider makes get() build the object once and return that same instance
        // afterwards. This is how one wish source instance reaches every slab and this.wishSource.
        val qrDataProvider = DoubleCheck.provider(QrActivityModule_GetQrDataFactory(module, 0))
        val twmProvider = DoubleCheck.provider(QrActivityModule_GetQrDataFactory(module, 2))
        val wishSourceProvider = DoubleCheck.provider(QrActivityUi_Factory(twmProvider, 8))
        val uiInputProvider = DoubleCheck.provider(QrActivityModule_GetQrDataFactory(module, 4))
        val uiProvider = DoubleCheck.provider(QrActivityUi_Factory(uiInputProvider, 0))
        val contextProvider = DoubleCheck.provider(QrActivityModule_GetQrDataFactory(module, 1))
        val scannerUiProvider = DoubleCheck.provider(QrActivityUi_Factory(contextProvider, 13))
        // Neither this UI factory nor the tip slab factories built from it are wrapped in
        // DoubleCheck, so each get() on them produces a new instance.
        val firstTipUiFactory = QrActivityUi_Factory(contextProvider, 15)
        val firstTipSlabFactory = TipSlab_Factory(firstTipUiFactory, wishSourceProvider, 11)
        val secondTipUiFactory = QrActivityUi_Factory(contextProvider, 14)
        val secondTipSlabFactory = TipSlab_Factory(secondTipUiFactory, wishSourceProvider, 0)
        val manualUiProvider = DoubleCheck.provider(QrActivityUi_Factory(contextProvider, 10))
        val manualSlabProvider = DoubleCheck.provider(ManualSlab_Factory(manualUiProvider, wishSourceProvider, 0))
        // The coroutine scope and event reporter come from the SDK-wide component rather than this
        // module, so they are shared beyond this activity.
        val sdkCoroutineScopeProvider = sdkComponentImpl.sdkCoroutineScopeProvider
        val eventReporterProvider = sdkComponentImpl.eventReporterProvider
        val sdkServicesFactory = ManualSlab_Factory(sdkCoroutineScopeProvider, eventReporterProvider, 16)
        val modelInputFactory = TipSlab_Factory(module, contextProvider, sdkServicesFactory, 9)
        val modelProvider = DoubleCheck.provider(QrModel_Factory(module, modelInputFactory, 4))
        val sharedSlabDependencyProvider = DoubleCheck.provider(QrActivityModule_GetQrDataFactory(module, 3))
        val scannerSlabProvider = DoubleCheck.provider(
            ScannerSlab_Factory(
                scannerUiProvider,
                firstTipSlabFactory,
                secondTipSlabFactory,
                manualSlabProvider,
                modelProvider,
                wishSourceProvider,
                sharedSlabDependencyProvider
            )
        )
        val loadingUiProvider = DoubleCheck.provider(QrActivityUi_Factory(contextProvider, 9))
        val loadingSlabProvider = DoubleCheck.provider(
            LoadingSlab_Factory(loadingUiProvider, wishSourceProvider, sharedSlabDependencyProvider, 0)
        )
        val resultUiProvider = DoubleCheck.provider(QrActivityUi_Factory(contextProvider, 12))
        val resultSlabProvider = DoubleCheck.provider(
            CacheCleaner_Factory(resultUiProvider, contextProvider, wishSourceProvider, sharedSlabDependencyProvider, 17)
        )
        val rendererProvider = DoubleCheck.provider(
            QrActivityRenderer_Factory(
                twmProvider,
                uiProvider,
                scannerSlabProvider,
                loadingSlabProvider,
                resultSlabProvider,
                0
            )
        )
        // Each get() here triggers construction of that provider's dependencies on first use. The
        // casts throw if a provider returns another type.
        this.qrData = qrDataProvider.get() as QrData
        this.wishSource = wishSourceProvider.get() as QrWishSource
        this.renderer = rendererProvider.get() as QrActivityRenderer
        this.ui = uiProvider.get() as QrActivityUi

        // Injection runs before super.onCreate so the fields are already assigned when the base
        // class's onCreate executes.
        super.onCreate(savedInstanceState)
        setContentView(ui.root)

        KLog.v { "Binding to mvi cycle" }
        // lifecycle.coroutineScope is cancelled when the activity is destroyed, which stops both
        // collectors with it.
        lifecycle.coroutineScope.launch {
            twm.wishStream
                .collect { wish -> renderer.render { wish } }
        }
        lifecycle.coroutineScope.launch {
            twm.stateStream
                .collect { state -> ui.render { state } }
        }
        // Created enabled, so the dispatcher always calls this callback instead of its default
        // handling, and the activity is not finished directly here.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                wishSource.wish(QrWish.Back)
            }
        })
    }

}
