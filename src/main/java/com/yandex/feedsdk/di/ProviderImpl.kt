package com.yandex.feedsdk.di

import android.content.SharedPreferences

import com.squareup.moshi.Moshi
import com.yandex.android.beacon.SendBeaconConfiguration
import com.yandex.android.beacon.SendBeaconManager
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.browser.config.Features
import com.yandex.browser.di.`DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`
import com.yandex.browser.turboapps.wow.`Yatagan$WowComponent`
import com.yandex.contacts.ContactManagerConfiguration
import com.yandex.contacts.data.Contact
import com.yandex.contacts.json.ContactIdentityJsonAdapter
import com.yandex.contacts.json.ContactJsonAdapter
import com.yandex.contacts.json.SnapshotJsonAdapter
import com.yandex.contacts.storage.ContactStorage
import com.yandex.contacts.sync.SyncApiAdapter
import com.yandex.contacts.sync.SyncClient
import com.yandex.div.core.dagger.`Yatagan$DivKitComponent`
import com.yandex.div.core.dagger.`Yatagan$DivKitComponent$Div2ComponentImpl`
import com.yandex.div.core.dagger.`Yatagan$DivKitComponent$UninitializedLock`
import com.yandex.div.histogram.HistogramBridge
import com.yandex.div.histogram.HistogramColdTypeChecker
import com.yandex.div.histogram.HistogramConfiguration
import com.yandex.div.histogram.HistogramRecorder
import com.yandex.div.storage.DivStorageImpl
import com.yandex.div.storage.InternalStorageComponent
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.pay.preferences.BroPayPreferences
import com.yandex.yatagan.Lazy

import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback

import java.util.concurrent.ExecutorService

import javax.inject.Provider

import ru.rustore.sdk.appupdate.MultiRoleAdapter
import ru.rustore.sdk.appupdate.SearchLibBridge
import ru.rustore.sdk.appupdate.ServiceAdapterHub
import ru.rustore.sdk.pushclient.handler.PushHandler
import ru.rustore.sdk.pushclient.app.b
import ru.rustore.sdk.pushclient.app.g
import ru.yandex.json.BlockParser
import ru.yandex.mt.image_recognizer.ImageRecognizerBuilder
import ru.yandex.mt.image_recognizer.RGBImageFactory
import ru.yandex.mt.image_recognizer.ImageRecognizerStreamParserFactory
import ru.yandex.mt.image_recognizer.YandexImageRecognizer
import ru.yandex.mt.image_tracker.CameraInfoProvider
import ru.yandex.mt.image_tracker.NativeTracker
import ru.yandex.mt.image_tracker.TrackerConfig
import ru.yandex.mt.image_tracker.TrackerInterfaceImpl
import ru.yandex.mt.translate.hyphenator.HyphenatorImpl
import ru.yandex.mt.translate.ocr.OcrResultPatcherImpl
import ru.yandex.mt.translate.ocr.OcrResultProcessorNewTextImpl
import ru.yandex.mt.translate.offline.ImageRecognitionColorizerNewImpl
import ru.yandex.mt.translate.offline.NativeTrackerConfig
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrPolicy
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrPolicyOnline
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrViewProvider
import ru.yandex.mt.translate.realtime.ocr.benchmark.BenchmarkLoggerImpl
import ru.yandex.mt.translate.realtime.ocr.benchmark.RealtimeOcrPolicyBenchmark
import ru.yandex.mt.translate.realtime.ocr.impl.TranslateTrackerSessionImpl
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.TranslationCardPopupImpl
import ru.yandex.mt.translate.translation_dialog.NewTranslateDialog
import ru.yandex.mt.ui.dict.abbr.item.MtUiDictAbbrItemViewHolderFactory
import ru.yandex.mt.ui.dict.idiom.MtUiDictIdiomTextFactory
import ru.yandex.searchplugin.dagger.`Yatagan$BottomSheetComponent`
import ru.yandex.searchplugin.dialog.AliceLibConfiguration
import ru.yandex.searchplugin.dialog.dagger.`Yatagan$AliceApplicationComponent`
import ru.yandex.searchplugin.dialog.dagger.`Yatagan$AliceApplicationComponent$AliceEngineWrappingComponentImpl$AliceEngineComponentImplImpl`
import ru.yandex.searchplugin.dialog.dagger.`Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl$AliceDialogComponentImpl`
import ru.yandex.searchplugin.marketpopup.`Yatagan$MarketPopupActivityComponent`
import ru.yandex.searchplugin.menu.`BottomSheetDependencyModule$1`
import ru.yandex.searchplugin.morda.`Yatagan$MordaComponent`
import ru.yandex.searchplugin.translate.SmartCameraTrackerSession
import ru.yandex.searchplugin.translate.TranslateViewImpl
import ru.yandex.searchplugin.translate.dagger.TranslateModule
import ru.yandex.searchplugin.translate.dagger.`TranslateModule$$ExternalSyntheticLambda1`
import ru.yandex.searchplugin.translate.dagger.`Yatagan$TranslateCameraLiteComponent`
import ru.yandex.searchplugin.translate.dagger.`Yatagan$TranslateComponent`
import ru.yandex.searchplugin.translate.navigation.OcrNavigationImpl
import ru.yandex.searchplugin.translate.providers.OcrImagePathProviderImpl
import ru.yandex.searchplugin.translate.providers.TranslateThemeProviderImpl
import ru.yandex.video.first_frame.`ThumbHash$Channel`
import ru.yandex.video.offline.ExoDownloaderFactory

import yads.bg3
import yads.`vc$$ExternalSyntheticLambda0`

/**
 * A [Lazy] that resolves a binding of the component held in [mDelegate].
 * [classId] selects the kind of component and [mIndex] the binding inside it;
 * an index without a binding is reported through `vc$$ExternalSyntheticLambda0.m$1()` and yields null.
 */
class `Yatagan$FeedSdkComponent$ProviderImpl`(
        @JvmField val mDelegate: Any,
        @JvmField val mIndex: Int,
        @JvmField val classId: Int,
) : Lazy<Any?> {
    /**
     * Dispatch is on classId first and mIndex second. Every classId outside 0..12, negative ones
     * included, falls to the final branch, which casts mDelegate to Yatagan$TranslateComponent. A
     * delegate of any other type then throws ClassCastException.
     */
    override fun get(): Any? = when (classId) {
        // Classes 0, 1, 5 and 7 to 11 hand mIndex to the component's own switch, which decides
        // what an unknown index does.
        0 -> (mDelegate as `Yatagan$FeedSdkComponent`).`switch$$access`(mIndex)
        1 -> (mDelegate as `Yatagan$WowComponent`).`switch$$access`(mIndex)
        2 -> {
            val component: QrActivityModule = mDelegate as QrActivityModule
            val configuration = component.qrData as ContactManagerConfiguration
            when (mIndex) {
                0 -> {
                    ContactStorage.Companion
                    // A new ContactStorage is created on every call, with no caching in the
                    // component.
                    ContactStorage(configuration.context, configuration.databaseName)
                }
                1 -> {
                    SyncClient.CONTENT_TYPE_PROTOBUF
                    val apiUrl = configuration.apiUrl
                    val uploadPath = configuration.uploadPath
                    SyncApiAdapter.TYPE_CONTACTS_SNAPSHOT
                    val builder = Moshi.Builder()
                    val snapshotType = SyncApiAdapter.TYPE_CONTACTS_SNAPSHOT
                    val contactAdapter = ContactJsonAdapter()
                    val identityAdapter = ContactIdentityJsonAdapter()
                    builder.add(snapshotType, SnapshotJsonAdapter(contactAdapter, identityAdapter))
                    // Contact gets its own adapter instance, separate from the one wrapped by
                    // SnapshotJsonAdapter above.
                    builder.add(Contact::class.java, ContactJsonAdapter())
                    // The built Moshi instance is not handed to the client.
                    builder.build()
                    // The client is built from configuration values alone. A new SyncClient comes
                    // back on each call.
                    SyncClient(apiUrl, uploadPath, configuration.uploadRetryParams)
                }
                else -> {
                    // An unknown index gives null if m$1() returns. Callers cannot tell this apart
                    // from a binding that resolves to null, such as index 0 of class 4 when
                    // exposedFlagLogs is null.
                    `vc$$ExternalSyntheticLambda0`.`m$1`()
                    null
                }
            }
        }
        3 -> {
            val component = mDelegate as `Yatagan$DivKitComponent$Div2ComponentImpl`
            when (mIndex) {
                0 -> component.cacheDivBinder()
                1 -> component.cacheDiv2Builder()
                2 -> component.cacheDivViewCreator()
                else -> {
                    `vc$$ExternalSyntheticLambda0`.`m$1`()
                    null
                }
            }
        }
        4 -> {
            val component = mDelegate as `Yatagan$DivKitComponent`
            when (mIndex) {
                // A null exposedFlagLogs is passed through as a null executor, not reported as a
                // missing binding.
                0 -> component.mDivKitConfiguration.exposedFlagLogs as ExecutorService?
                1 -> component.accessHistogramReporterDelegate()
                2 -> {
                    // Double-checked initialization of the scoped binding.
                    var storage = component.mDivStorageComponentInstance
                    // The field holds an UninitializedLock sentinel until first use. Once it holds
                    // a real instance, callers skip the synchronized block entirely.
                    if (storage is `Yatagan$DivKitComponent$UninitializedLock`) {
                        // The lock is the sentinel object taken from the field, not the component.
                        // The field is read again inside because another thread may have finished
                        // the build while this one waited.
                        synchronized(storage) {
                            var current = component.mDivStorageComponentInstance
                            if (current is `Yatagan$DivKitComponent$UninitializedLock`) {
                                val context = component.mApplicationContext
                                val histogramReporter = component.accessHistogramReporterDelegate()
                                // The parsing reporter is resolved only on the first build and is
                                // captured in the lambda handed to create$default.
                                val parsingReporter = component.cacheDivParsingHistogramReporter()
                                // The parameters not passed keep their defaults.
                                current = DivStorageImpl.create(
                                    context,
                                    histogramReporter,
                                    parsingHistogramProxy = `DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`(parsingReporter, 19),
                                )
                                // The instance is stored before the block exits, so the sentinel
                                // is replaced exactly once. Later readers never see a
                                // half-finished build under the lock.
                                component.mDivStorageComponentInstance = current
                            }
                            // This runs whether or not this thread did the build. A thread that
                            // waited on the lock returns the instance the first thread stored.
                            storage = current
                        }
                    }
                    // The cast throws if the field holds anything other than an
                    // InternalStorageComponent after initialization.
                    storage as InternalStorageComponent
                }
                3 -> {
                    var manager = component.mSendBeaconManagerInstance
                    if (manager is `Yatagan$DivKitComponent$UninitializedLock`) {
                        synchronized(manager) {
                            var current = component.mSendBeaconManagerInstance
                            if (current is `Yatagan$DivKitComponent$UninitializedLock`) {
                                val context = component.mApplicationContext
                                val registeredFlags = component.mDivKitConfiguration.registeredFlags as Provider<*>?
                                val configuration = if (registeredFlags != null) {
                                    registeredFlags.get() as SendBeaconConfiguration?
                                } else {
                                    null
                                }
                                current = SendBeaconManager(context, configuration)
                                component.mSendBeaconManagerInstance = current
                            }
                            manager = current
                        }
                    }
                    manager as SendBeaconManager
                }
                4 -> {
                    var recorder = component.mHistogramRecorderInstance
                    if (recorder is `Yatagan$DivKitComponent$UninitializedLock`) {
                        synchronized(recorder) {
                            var current = component.mHistogramRecorderInstance
                            if (current is `Yatagan$DivKitComponent$UninitializedLock`) {
                                // Unlike registeredFlags, metricaEnvironment is cast to a non-null
                                // Provider, so a null value throws here during the first build.
                                val histogramConfiguration = (component.mDivKitConfiguration.metricaEnvironment as Provider<*>)
                                        .get() as HistogramConfiguration
                                // The bridge provider is resolved once. The recorder then keeps
                                // that single HistogramBridge for the life of the component.
                                val bridge = histogramConfiguration.histogramBridge.get() as HistogramBridge
                                current = HistogramRecorder(bridge)
                                component.mHistogramRecorderInstance = current
                            }
                            recorder = current
                        }
                    }
                    recorder as HistogramRecorder
                }
                5 -> {
                    var checker = component.mHistogramColdTypeCheckerInstance
                    if (checker is `Yatagan$DivKitComponent$UninitializedLock`) {
                        synchronized(checker) {
                            var current = component.mHistogramColdTypeCheckerInstance
                            if (current is `Yatagan$DivKitComponent$UninitializedLock`) {
                                // HistogramColdTypeChecker takes no component dependencies, so the
                                // lock only guards against building two instances.
                                current = HistogramColdTypeChecker(1)
                                component.mHistogramColdTypeCheckerInstance = current
                            }
                            checker = current
                        }
                    }
                    checker as HistogramColdTypeChecker
                }
                else -> {
                    `vc$$ExternalSyntheticLambda0`.`m$1`()
                    null
                }
            }
        }
        5 -> (mDelegate as AliceLibConfiguration).`switch$$access`(mIndex)
        // Class 6 reads mDelegate as a Yatagan$BottomSheetComponent, and mIndex picks the binding
        // within it.
        6 -> getBottomSheetComponentProvider()
        7 -> (mDelegate as `Yatagan$AliceApplicationComponent$AliceEngineWrappingComponentImpl$AliceEngineComponentImplImpl`)
                .`switch$$access`(mIndex)
        8 -> (mDelegate as `Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl$AliceDialogComponentImpl`)
                .`switch$$access`(mIndex)
        9 -> (mDelegate as `Yatagan$AliceApplicationComponent`).`switch$$access`(mIndex)
        10 -> (mDelegate as `Yatagan$MarketPopupActivityComponent`).`switch$$access`(mIndex)
        11 -> (mDelegate as `Yatagan$MordaComponent`).`switch$$access`(mIndex)
        12 -> {
            val component = mDelegate as `Yatagan$TranslateCameraLiteComponent`
            when (mIndex) {
                // The lite-camera caches take no lock. Each value is built on first use and stored
                // in its component field, and later calls return that stored instance.
                0 -> component.mOcrNavigationInstance as OcrNavigationImpl?
                        ?: OcrNavigationImpl(component.cacheTranslateOcrController())
                                .also { component.mOcrNavigationInstance = it }
                1 -> component.mOcrImagePathProviderInstance as OcrImagePathProviderImpl?
                        ?: OcrImagePathProviderImpl(component.cacheTranslateViewState())
                                .also { component.mOcrImagePathProviderInstance = it }
                2 -> {
                    val nativeTrackerConfig = component.mNativeTrackerConfigInstance as NativeTrackerConfig?
                            ?: NativeTrackerConfig().also { component.mNativeTrackerConfigInstance = it }
                    // The native tracker config is cached, but the TrackerInterfaceImpl wrapping
                    // it is new for every session.
                    val trackerInterface = TrackerInterfaceImpl(NativeTracker(nativeTrackerConfig))
                    val viewProvider = component.mViewProvider as RealtimeOcrViewProvider
                    val trackerConfig = component.mTrackerConfigInstance as TrackerConfig?
                            ?: TrackerConfig(0.5f, 0.9f, Float.MAX_VALUE, 0.05f, 10, 10, 200L, false)
                                    .also { component.mTrackerConfigInstance = it }
                    val trackerLogger = component.mTranslateTrackerLoggerInstance as OkHttpCallback?
                            ?: OkHttpCallback("realtime_lite", component.cacheUnifiedLogger())
                                    .also { component.mTranslateTrackerLoggerInstance = it }
                    val langController = component.cacheOcrLangController()
                    val translator = component.cacheTextTranslator()
                    val recognizer = component.mJavaxInjectNamedValueTRANSLATEIMAGERECOGNIZERCAMERALITEImageRecognizerInstance as YandexImageRecognizer?
                            ?: run {
                                // The RGB image factory is shared through mRGBImageFactoryInstance
                                // with the benchmark policy at index 3. Whichever binding runs
                                // first creates it.
                                val rgbImageFactory = component.mRGBImageFactoryInstance as RGBImageFactory?
                                        ?: RGBImageFactory().also { component.mRGBImageFactoryInstance = it }
                                val recognizerLogger = component.mImageRecognizerLoggerInstance as ExoDownloaderFactory?
                                        ?: ExoDownloaderFactory(component.cacheUnifiedLogger(), component.cacheOcrLangController())
                                                .also { component.mImageRecognizerLoggerInstance = it }
                                val networkRequestFactory = component.cacheNetworkRequestFactory()
                                // A new colorizer is made only when the recognizer is not cached
                                // yet. Later sessions reuse the recognizer and the colorizer
                                // inside it.
                                val colorizer = ImageRecognitionColorizerNewImpl()
                                val context = component.cacheContext()
                                val userAgent = (component.mUserAgentProvider as `ThumbHash$Channel`).userAgent
                                // The third argument is true here and false in the full session.
                                // The rest of the recognizer construction is the same in both.
                                val recognizerConfig = bg3(context, userAgent, true, false, false)
                                // This offline recognizer instance is also handed to
                                // RealtimeOcrPolicyBenchmark at index 3, through the same
                                // component field.
                                val offlineRecognizer = component.mImageRecognizerOfflineProviderInstance as ImageRecognitionColorizerNewImpl?
                                        ?: ImageRecognitionColorizerNewImpl()
                                                .also { component.mImageRecognizerOfflineProviderInstance = it }
                                val holder = ImageRecognizerBuilder(
                                    false,
                                    recognizerConfig,
                                    recognizerLogger,
                                    rgbImageFactory,
                                    ImageRecognizerStreamParserFactory(1),
                                    networkRequestFactory,
                                    offlineRecognizer,
                                    colorizer,
                                )
                                YandexImageRecognizer(holder).also {
                                    component.mJavaxInjectNamedValueTRANSLATEIMAGERECOGNIZERCAMERALITEImageRecognizerInstance = it
                                }
                            }
                    val offlineProvider = component.cacheTranslateOfflineProvider()
                    // The I420 and NV21 factories are cached in the component and shared by every
                    // session it builds.
                    val i420ImageFactory = component.mI420ImageFactoryInstance as SearchLibBridge?
                            ?: SearchLibBridge(17).also { component.mI420ImageFactoryInstance = it }
                    val nv21ImageFactory = component.mNV21ImageFactoryInstance as ServiceAdapterHub?
                            ?: ServiceAdapterHub(17).also { component.mNV21ImageFactoryInstance = it }
                    val resultPatcher = component.mJavaxInjectNamedValueTRANSLATEOCRRESULTPATCHERCAMERALITEOcrResultPatcherInstance as OcrResultPatcherImpl?
                            ?: OcrResultPatcherImpl().also {
                                component.mJavaxInjectNamedValueTRANSLATEOCRRESULTPATCHERCAMERALITEOcrResultPatcherInstance = it
                            }
                    val settingsProvider = component.cacheTranslateSettingsProvider()
                    // The argument order is (delegate, index, classId), so this wraps binding 3 of
                    // class 12: the RealtimeOcrPolicyBenchmark built from this same component. Its
                    // get() runs only in the else branch below, so none of the benchmark's
                    // dependencies are created while the online realtime feature is on.
                    val benchmarkProvider = `Yatagan$FeedSdkComponent$ProviderImpl`(component, 3, 12)
                    // The feature flag is read each time index 2 resolves, not once per component.
                    // A session built after the flag changes picks the other policy.
                    val policy: RealtimeOcrPolicy = if (Features.SMART_CAMERA_TRANSLATOR_ONLINE_REALTIME.isEnabled) {
                        RealtimeOcrPolicyOnline
                    } else {
                        // get() returns Any?. The cast holds because index 3 of class 12 always
                        // builds a RealtimeOcrPolicyBenchmark.
                        benchmarkProvider.get() as RealtimeOcrPolicy
                    }
                    val cameraInfoProvider = component.mCameraInfoProvider as CameraInfoProvider
                    val resultProcessor = component.mJavaxInjectNamedValueTRANSLATEOCRRESULTPROCESSORCAMERALITEOcrResultProcessorInstance as OcrResultProcessorNewTextImpl?
                            ?: run {
                                val hyphenator = component.mHyphenatorInstance as HyphenatorImpl?
                                        ?: HyphenatorImpl(component.cacheContext()).also { component.mHyphenatorInstance = it }
                                OcrResultProcessorNewTextImpl(hyphenator, component.cacheMtUiFontHelper()).also {
                                    component.mJavaxInjectNamedValueTRANSLATEOCRRESULTPROCESSORCAMERALITEOcrResultProcessorInstance = it
                                }
                            }
                    // The result view is read from the view provider when the session is built,
                    // not when it is used.
                    val allTextResultView = viewProvider.allTextResultView
                    SmartCameraTrackerSession(
                        trackerConfig,
                        trackerLogger,
                        trackerInterface,
                        allTextResultView,
                        langController,
                        translator,
                        recognizer,
                        offlineProvider,
                        settingsProvider,
                        resultPatcher,
                        policy,
                        cameraInfoProvider,
                        resultProcessor,
                        i420ImageFactory,
                        nv21ImageFactory,
                    )
                }
                3 -> {
                    val context = component.cacheContext()
                    val networkRequestFactory = component.cacheNetworkRequestFactory()
                    val rgbImageFactory = component.mRGBImageFactoryInstance as RGBImageFactory?
                            ?: RGBImageFactory().also { component.mRGBImageFactoryInstance = it }
                    val logger = component.cacheUnifiedLogger()
                    // The preferences from provideSharedPreferences are cached on the component
                    // and shared by every benchmark policy it builds.
                    val sharedPreferences = component.mSharedPreferencesInstance as SharedPreferences?
                            ?: TranslateModule.provideSharedPreferences(component.cacheContext())
                                    .also { component.mSharedPreferencesInstance = it }
                    val langController = component.cacheOcrLangController()
                    val offlineProvider = component.cacheTranslateOfflineProvider()
                    val offlineRecognizer = component.mImageRecognizerOfflineProviderInstance as ImageRecognitionColorizerNewImpl?
                            ?: ImageRecognitionColorizerNewImpl().also { component.mImageRecognizerOfflineProviderInstance = it }
                    RealtimeOcrPolicyBenchmark(
                        context,
                        networkRequestFactory,
                        TranslateThemeProviderImpl(),
                        BroPayPreferences(sharedPreferences),
                        BenchmarkLoggerImpl(logger),
                        rgbImageFactory,
                        langController,
                        offlineProvider,
                        offlineRecognizer,
                    )
                }
                else -> {
                    `vc$$ExternalSyntheticLambda0`.`m$1`()
                    null
                }
            }
        }
        else -> {
            val component = mDelegate as `Yatagan$TranslateComponent`
            // The translate view is read before mIndex is checked, so indices 0, 1 and unknown
            // ones all touch mRealtimeOcrViewProvider too.
            val translateView = component.mRealtimeOcrViewProvider.`$tmp0`
            when (mIndex) {
                0 -> component.mOcrNavigationInstance
                        ?: OcrNavigationImpl(component.cacheTranslateOcrController())
                                .also { component.mOcrNavigationInstance = it }
                1 -> component.mOcrImagePathProviderInstance
                        ?: OcrImagePathProviderImpl(component.cacheTranslateViewState())
                                .also { component.mOcrImagePathProviderInstance = it }
                2 -> {
                    val nativeTrackerConfig = component.mNativeTrackerConfigInstance
                            ?: NativeTrackerConfig().also { component.mNativeTrackerConfigInstance = it }
                    val trackerInterface = TrackerInterfaceImpl(NativeTracker(nativeTrackerConfig))
                    val trackerLogger = component.mTranslateTrackerLoggerInstance
                            ?: OkHttpCallback("realtime", component.cacheUnifiedLogger())
                                    .also { component.mTranslateTrackerLoggerInstance = it }
                    val translator = component.cacheTextTranslator()
                    val recognizer = component.mJavaxInjectNamedValueTRANSLATEIMAGERECOGNIZERCAMERAImageRecognizerInstance
                            ?: run {
                                val rgbImageFactory = component.mRGBImageFactoryInstance
                                        ?: RGBImageFactory().also { component.mRGBImageFactoryInstance = it }
                                val recognizerLogger = component.mImageRecognizerLoggerInstance
                                        ?: ExoDownloaderFactory(component.cacheUnifiedLogger(), component.cacheOcrLangController())
                                                .also { component.mImageRecognizerLoggerInstance = it }
                                val networkRequestFactory = component.cacheNetworkRequestFactory()
                                val colorizer = ImageRecognitionColorizerNewImpl()
                                val context = component.cacheContext()
                                val userAgent = component.accessJavaxInjectNamedValueTRANSLATEUSERAGENTString()
                                val recognizerConfig = bg3(context, userAgent, false, false, false)
                                val offlineRecognizer = component.mImageRecognizerOfflineProviderInstance
                                        ?: ImageRecognitionColorizerNewImpl()
                                                .also { component.mImageRecognizerOfflineProviderInstance = it }
                                val holder = ImageRecognizerBuilder(
                                    false,
                                    recognizerConfig,
                                    recognizerLogger,
                                    rgbImageFactory,
                                    ImageRecognizerStreamParserFactory(1),
                                    networkRequestFactory,
                                    offlineRecognizer,
                                    colorizer,
                                )
                                YandexImageRecognizer(holder).also {
                                    component.mJavaxInjectNamedValueTRANSLATEIMAGERECOGNIZERCAMERAImageRecognizerInstance = it
                                }
                            }
                    val presenter = component.accessTranslatePresenter()
                    val definitionViewHolderFactory = component.mMtUiDefinitionViewHolderFactoryInstance
                            ?: BlockParser(`TranslateModule$$ExternalSyntheticLambda1`(component.cacheNetworkRequestFactory(), 0), 18)
                                    .also { component.mMtUiDefinitionViewHolderFactoryInstance = it }
                    val definitionTextFactory = component.mMtUiDictDefinitionTextFactoryInstance
                            ?: PushHandler(component.cacheMtUiFontHelper(), 13)
                                    .also { component.mMtUiDictDefinitionTextFactoryInstance = it }
                    val idiomViewHolderFactory = component.mMtUiDictIdiomViewHolderFactoryInstance
                            ?: b().also { component.mMtUiDictIdiomViewHolderFactoryInstance = it }
                    val idiomTextFactory = component.mMtUiDictIdiomTextFactoryInstance
                            ?: MtUiDictIdiomTextFactory(component.cacheMtUiFontHelper())
                                    .also { component.mMtUiDictIdiomTextFactoryInstance = it }
                    val abbrItemViewHolderFactory = component.mMtUiDictAbbrItemViewHolderFactoryInstance
                            ?: MtUiDictAbbrItemViewHolderFactory().also { component.mMtUiDictAbbrItemViewHolderFactoryInstance = it }
                    val wordInflectionReporter = component.mWordInflectionReporterInstance
                            ?: MultiRoleAdapter(19).also { component.mWordInflectionReporterInstance = it }
                    val definitionsReporter = component.mDefinitionsReporterInstance
                            ?: ServiceAdapterHub(18).also { component.mDefinitionsReporterInstance = it }
                    val abbrTextFactory = component.mMtUiDictAbbrTextFactoryInstance
                            ?: g(component.cacheMtUiFontHelper())
                                    .also { component.mMtUiDictAbbrTextFactoryInstance = it }
                    // The dialog takes its context from the camera view's main view, so it is
                    // bound to whatever view is current when the session is built.
                    val dialogContext = TranslateViewImpl.`_access$requireTranslateCameraView`(translateView)
                            .mainView.context
                    val dialog = NewTranslateDialog(
                        dialogContext,
                        presenter,
                        definitionViewHolderFactory,
                        definitionTextFactory,
                        idiomViewHolderFactory,
                        idiomTextFactory,
                        abbrItemViewHolderFactory,
                        wordInflectionReporter,
                        definitionsReporter,
                        abbrTextFactory,
                    )
                    val i420ImageFactory = component.mI420ImageFactoryInstance
                            ?: SearchLibBridge(17).also { component.mI420ImageFactoryInstance = it }
                    val nv21ImageFactory = component.mNV21ImageFactoryInstance
                            ?: ServiceAdapterHub(17).also { component.mNV21ImageFactoryInstance = it }
                    val resultPatcher = component.mJavaxInjectNamedValueTRANSLATEOCRRESULTPATCHERCAMERAOcrResultPatcherInstance
                            ?: OcrResultPatcherImpl().also {
                                component.mJavaxInjectNamedValueTRANSLATEOCRRESULTPATCHERCAMERAOcrResultPatcherInstance = it
                            }
                    // langController and benchmarkLangController each come from a separate
                    // cacheOcrLangController() call. One goes to the session and the other to the
                    // benchmark policy.
                    val langController = component.cacheOcrLangController()
                    val benchmarkContext = component.cacheContext()
                    val networkRequestFactory = component.cacheNetworkRequestFactory()
                    // This is the same cached RGB factory the recognizer above may have just
                    // created, so both share one instance.
                    val rgbImageFactory = component.mRGBImageFactoryInstance
                            ?: RGBImageFactory().also { component.mRGBImageFactoryInstance = it }
                    val logger = component.cacheUnifiedLogger()
                    val sharedPreferences = component.mSharedPreferencesInstance
                            ?: TranslateModule.provideSharedPreferences(component.cacheContext())
                                    .also { component.mSharedPreferencesInstance = it }
                    val benchmarkLangController = component.cacheOcrLangController()
                    val offlineProvider = component.cacheTranslateOfflineProvider()
                    val offlineRecognizer = component.mImageRecognizerOfflineProviderInstance
                            ?: ImageRecognitionColorizerNewImpl().also { component.mImageRecognizerOfflineProviderInstance = it }
                    // Unlike the lite session, the full session always builds the benchmark
                    // policy, whatever SMART_CAMERA_TRANSLATOR_ONLINE_REALTIME says. Every
                    // dependency below is created or fetched on each resolution.
                    val benchmarkPolicy = RealtimeOcrPolicyBenchmark(
                        benchmarkContext,
                        networkRequestFactory,
                        TranslateThemeProviderImpl(),
                        BroPayPreferences(sharedPreferences),
                        BenchmarkLoggerImpl(logger),
                        rgbImageFactory,
                        benchmarkLangController,
                        offlineProvider,
                        offlineRecognizer,
                    )
                    val resultProcessor = component.mJavaxInjectNamedValueTRANSLATEOCRRESULTPROCESSORCAMERAOcrResultProcessorInstance
                            ?: run {
                                val hyphenator = component.mHyphenatorInstance
                                        ?: HyphenatorImpl(component.cacheContext()).also { component.mHyphenatorInstance = it }
                                OcrResultProcessorNewTextImpl(hyphenator, component.cacheMtUiFontHelper()).also {
                                    component.mJavaxInjectNamedValueTRANSLATEOCRRESULTPROCESSORCAMERAOcrResultProcessorInstance = it
                                }
                            }
                    val cameraInfoProvider = component.mCameraInfoProvider
                    val navigationController = component.mNavigationController
                    val popupPresenter = component.accessTranslatePresenter()
                    val mainView = TranslateViewImpl.`_access$requireTranslateCameraView`(translateView).mainView
                    val wordCardView = TranslateViewImpl.`_access$requireTranslateCameraView`(translateView).wordCardView
                    val cardPopup = TranslationCardPopupImpl(mainView, wordCardView, popupPresenter)
                    val sessionOfflineProvider = component.cacheTranslateOfflineProvider()
                    val settingsProvider = component.cacheTranslateSettingsProvider()
                    // This TrackerConfig is not stored. Each full session gets its own instance.
                    val trackerConfig = TrackerConfig(0.5f, 0.9f, Float.MAX_VALUE, 0.05f, 10, 10, 200L, false)
                    val allTextResultView = TranslateViewImpl.`_access$requireTranslateCameraView`(translateView)
                            .allTextResultView
                    val byWordsResultView = TranslateViewImpl.`_access$requireTranslateCameraView`(translateView)
                            .byWordsResultView
                    val trackerDebugView = TranslateViewImpl.`_access$requireTranslateCameraView`(translateView)
                            .trackerDebugView
                    // The camera-info and navigation views come from the objects held by
                    // cameraInfoProvider and navigationController, not from translateView.
                    val cameraInfoView = TranslateViewImpl.`_access$requireTranslateCameraView`(cameraInfoProvider.`$tmp0`)
                    val navigationView = TranslateViewImpl.`_access$requireTranslateCameraView`(navigationController.`$tmp0`)
                    TranslateTrackerSessionImpl(
                        trackerLogger,
                        trackerInterface,
                        langController,
                        translator,
                        recognizer,
                        allTextResultView,
                        byWordsResultView,
                        trackerDebugView,
                        cameraInfoView,
                        navigationView,
                        cardPopup,
                        sessionOfflineProvider,
                        dialog,
                        settingsProvider,
                        i420ImageFactory,
                        nv21ImageFactory,
                        resultPatcher,
                        resultProcessor,
                        trackerConfig,
                        benchmarkPolicy,
                    )
                }
                else -> {
                    `vc$$ExternalSyntheticLambda0`.`m$1`()
                    null
                }
            }
        }
    }

    /**
     * This resolves bindings of a Yatagan$BottomSheetComponent. Index 0 and index 1 both reach
     * through mBottomSheetDependencies into the application-level component.
     */
    private fun getBottomSheetComponentProvider(): Any? {
        val component: `Yatagan$BottomSheetComponent` = mDelegate as `Yatagan$BottomSheetComponent`
        return when (mIndex) {
            // Index 0 is taken straight from the application component, with no local caching.
            0 -> component.mBottomSheetDependencies.mYazekaAppMainApplicationComponent.cacheImageManager()
            1 -> {
                val dependencies = component.mBottomSheetDependencies
                // Double-checked initialization of the scoped binding.
                var controller = dependencies.mBottomSheetPlusControllerInstance
                // This is the same double-checked pattern as the DivKit bindings, but it locks on
                // the sentinel kept in the dependencies component.
                if (controller is `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`) {
                    synchronized(controller) {
                        var current = dependencies.mBottomSheetPlusControllerInstance
                        if (current is `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`) {
                            // The controller receives a provider for binding 222 of the
                            // application component instead of a resolved value. Nothing from that
                            // binding is created while this lock is held.
                            val applicationProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                                dependencies.mYazekaAppMainApplicationComponent,
                                222,
                                0,
                            )
                            current = `BottomSheetDependencyModule$1`(applicationProvider)
                            dependencies.mBottomSheetPlusControllerInstance = current
                        }
                        controller = current
                    }
                }
                controller as `BottomSheetDependencyModule$1`
            }
            else -> {
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                null
            }
        }
    }
}
