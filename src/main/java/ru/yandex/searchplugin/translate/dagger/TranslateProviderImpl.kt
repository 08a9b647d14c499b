package ru.yandex.searchplugin.translate.dagger

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import com.yandex.pay.preferences.BroPayPreferences
import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback
import ru.rustore.sdk.appupdate.MultiRoleAdapter
import ru.rustore.sdk.appupdate.SearchLibBridge
import ru.rustore.sdk.appupdate.ServiceAdapterHub
import ru.rustore.sdk.pushclient.app.b
import ru.rustore.sdk.pushclient.app.g
import ru.rustore.sdk.pushclient.handler.PushHandler
import ru.yandex.json.BlockParser
import ru.yandex.mt.image_recognizer.ImageRecognizerBuilder
import ru.yandex.mt.image_recognizer.ImageRecognizerStreamParserFactory
import ru.yandex.mt.image_recognizer.RGBImageFactory
import ru.yandex.mt.image_recognizer.YandexImageRecognizer
import ru.yandex.mt.image_tracker.NativeTracker
import ru.yandex.mt.image_tracker.TrackerConfig
import ru.yandex.mt.image_tracker.TrackerInterfaceImpl
import ru.yandex.mt.translate.hyphenator.HyphenatorImpl
import ru.yandex.mt.translate.ocr.OcrResultPatcherImpl
import ru.yandex.mt.translate.ocr.OcrResultProcessorNewTextImpl
import ru.yandex.mt.translate.offline.ImageRecognitionColorizerNewImpl
import ru.yandex.mt.translate.offline.NativeTrackerConfig
import ru.yandex.mt.translate.realtime.ocr.benchmark.BenchmarkLoggerImpl
import ru.yandex.mt.translate.realtime.ocr.benchmark.RealtimeOcrPolicyBenchmark
import ru.yandex.mt.translate.realtime.ocr.impl.TranslateTrackerSessionImpl
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.TranslationCardPopupImpl
import ru.yandex.mt.translate.translation_dialog.NewTranslateDialog
import ru.yandex.mt.ui.dict.abbr.item.MtUiDictAbbrItemViewHolderFactory
import ru.yandex.mt.ui.dict.idiom.MtUiDictIdiomTextFactory
import ru.yandex.searchplugin.translate.TranslateViewImpl
import ru.yandex.searchplugin.translate.navigation.OcrNavigationImpl
import ru.yandex.searchplugin.translate.providers.OcrImagePathProviderImpl
import ru.yandex.searchplugin.translate.providers.TranslateThemeProviderImpl
import ru.yandex.video.offline.ExoDownloaderFactory
import yads.`vc$$ExternalSyntheticLambda0`
import yads.bg3

/**
 * The final (else) kind of [`Yatagan$FeedSdkComponent$ProviderImpl`], which resolves through the
 * translate component, moved here unchanged so that the shared provider does not depend on that
 * component: [mIndex] tells which of its bindings get() resolves.
 */
class TranslateProviderImpl(
        mDelegate: Any,
        mIndex: Int,
        classId: Int,
) : `Yatagan$FeedSdkComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any? = when (classId) {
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
}
