package ru.yandex.searchplugin.translate.dagger

import android.content.SharedPreferences
import com.yandex.browser.config.Features
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import com.yandex.pay.preferences.BroPayPreferences
import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback
import ru.rustore.sdk.appupdate.SearchLibBridge
import ru.rustore.sdk.appupdate.ServiceAdapterHub
import ru.yandex.mt.image_recognizer.ImageRecognizerBuilder
import ru.yandex.mt.image_recognizer.ImageRecognizerStreamParserFactory
import ru.yandex.mt.image_recognizer.RGBImageFactory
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
import ru.yandex.searchplugin.translate.SmartCameraTrackerSession
import ru.yandex.searchplugin.translate.navigation.OcrNavigationImpl
import ru.yandex.searchplugin.translate.providers.OcrImagePathProviderImpl
import ru.yandex.searchplugin.translate.providers.TranslateThemeProviderImpl
import ru.yandex.video.first_frame.`ThumbHash$Channel`
import ru.yandex.video.offline.ExoDownloaderFactory
import yads.`vc$$ExternalSyntheticLambda0`
import yads.bg3

/**
 * Kind 12 of [`Yatagan$FeedSdkComponent$ProviderImpl`], which resolves through the translate
 * lite-camera component, moved here unchanged so that the shared provider does not depend on that
 * component: [mIndex] tells which of its bindings get() resolves.
 */
class TranslateCameraLiteProviderImpl(
        mDelegate: Any,
        mIndex: Int,
        classId: Int,
) : `Yatagan$FeedSdkComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any? = when (classId) {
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
                    val benchmarkProvider = TranslateCameraLiteProviderImpl(component, 3, 12)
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
        else -> throw AssertionError()
    }
}
