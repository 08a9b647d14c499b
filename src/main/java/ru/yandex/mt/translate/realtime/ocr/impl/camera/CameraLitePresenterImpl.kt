/*
 * Runs the lite camera translation screen: it takes view, camera, lifecycle, offline-component and
 * processing callbacks and decides when realtime tracking may start, stop or restart. A
 * CameraLiteModelImpl built from the constructor arguments holds the language pair, offline
 * provider, settings and logger. An observer on the language repository's cached value is
 * registered while the screen is shown and unregistered on pause, disappearance, destruction and
 * image handoff. Tracking starts at once when online realtime is enabled; otherwise the offline
 * provider must be synced, the component status must allow it and component init must succeed. A
 * received image tears this screen's listeners down and attaches a recognition view built from
 * dependencies cached in the camera component.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.credentials.CredentialManagerImpl
import androidx.datastore.core.DataStoreInMemoryCache
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import com.yandex.browser.config.Features
import com.yandex.browser.session.LimitedSizeDatabase
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import com.yandex.yatagan.Lazy
import com.yandex.yazeka.R
import just.adapter.JustAdapterDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.rustore.sdk.appupdate.MultiRoleAdapter
import ru.rustore.sdk.appupdate.ServiceAdapterHub
import ru.rustore.sdk.pushclient.b.`b$EnumUnboxingLocalUtility`
import ru.yandex.mt.image_recognizer.RGBImageFactory
import ru.rustore.sdk.pushclient.handler.PushHandler
import ru.yandex.mt.ui.dict.idiom.MtUiDictIdiomViewHolderFactory
import ru.rustore.sdk.pushclient.app.d
import ru.rustore.sdk.pushclient.app.DelegateHolder
import ru.yandex.json.BlockParser
import ru.yandex.mt.camera.CameraImageConverter
import ru.yandex.mt.camera.CameraView
import ru.yandex.mt.file_repository.FileComponentAbs
import ru.yandex.mt.fonts.MtUiFontHelper
import ru.yandex.mt.ui.dict.abbr.item.MtUiDictAbbrItemViewHolderFactory
import ru.yandex.mt.ui.dict.idiom.MtUiDictIdiomTextFactory
import ru.yandex.mt.image_recognizer.ImageRecognizerBuilder
import ru.yandex.mt.image_recognizer.ImageRecognizerStreamParserFactory
import ru.yandex.mt.image_recognizer.YandexImageRecognizer
import ru.yandex.mt.language.select.api.LanguageSelectRepository
import ru.yandex.mt.logger.UnifiedLogger
import ru.yandex.mt.network.NetworkRequestFactory
import ru.yandex.mt.network.NetworkUtils
import ru.yandex.mt.permissions.PermissionManager
import ru.yandex.mt.permissions.PermissionManagerImpl
import ru.yandex.mt.speech_synthesizer.YandexSpeechSynthesizer
import ru.yandex.mt.text_translator.TextTranslator
import ru.yandex.mt.text_translator.YandexTextTranslator
import ru.yandex.mt.translate.collections.CollectionsControllerStub
import ru.yandex.mt.translate.collections.CollectionsLoggerStub
import ru.yandex.mt.translate.common.controllers.ClipboardController
import ru.yandex.mt.translate.common.controllers.ClipboardControllerImpl
import ru.yandex.mt.translate.common.models.LangPair
import ru.yandex.mt.translate.common.providers.FileUriProviderImpl
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider
import ru.yandex.mt.translate.common.providers.TranslateSpeechProviderImpl
import ru.yandex.mt.translate.hyphenator.HyphenatorImpl
import ru.yandex.mt.translate.lang.chooser.LangChooserDownloadManagerImpl
import ru.yandex.mt.translate.lang.chooser.LangChooserItemFilter
import ru.yandex.mt.translate.ocr.OcrImagePath
import ru.yandex.mt.translate.ocr.OcrImagePathProvider
import ru.yandex.mt.translate.ocr.OcrLangController
import ru.yandex.mt.translate.ocr.OcrNavigation
import ru.yandex.mt.translate.ocr.`OcrRecognitionModelImpl$$ExternalSyntheticLambda0`
import ru.yandex.mt.translate.ocr.OcrResultDrawerNewTextImpl
import ru.yandex.mt.translate.ocr.OcrResultPatcherImpl
import ru.yandex.mt.translate.ocr.OcrResultProcessorNewTextImpl
import ru.yandex.mt.translate.ocr.OcrSettings
import ru.yandex.mt.translate.ocr.OcrSettingsImpl
import ru.yandex.mt.translate.ocr.OcrTextTranslatorImpl
import ru.yandex.mt.translate.ocr.SaveImageState
import ru.yandex.mt.translate.ocr.ui.LITE
import ru.yandex.mt.translate.offline.ImageRecognitionColorizerNewImpl
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrUpdateVerifier
import ru.yandex.mt.translate.realtime.ocr.base.TranslateTrackerListener
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraLiteLogger
import ru.yandex.mt.translate.realtime.ocr.base.camera.RealtimeOcrCameraPresenter
import ru.yandex.mt.translate.realtime.ocr.base.camera.`RealtimeOcrCameraViewAbs$$ExternalSyntheticLambda0`
import ru.yandex.mt.translate.realtime.ocr.base.widgets.RealtimeOcrErrorView
import ru.yandex.mt.translate.realtime.ocr.benchmark.BenchmarkLoggerImpl
import ru.yandex.mt.translate.realtime.ocr.button.RealtimeOcrButton
import ru.yandex.mt.translate.realtime.ocr.hint.RealtimeOcrHintController
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrLoggerImpl
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.RealtimeOcrErrorViewImpl
import ru.yandex.mt.translate.realtime.ocr.popup.RealtimeOcrPopupView
import ru.yandex.mt.translate.realtime.ocr.popup.RealtimeOcrPopupViewImpl
import ru.yandex.mt.ui.MtUiActionRunnable
import ru.yandex.mt.word_dictionary.YandexWordDictionary
import ru.yandex.mt.word_examples.YandexWordExamples
import ru.yandex.searchplugin.translate.views.RootViewBottomSpaceProvider
import ru.yandex.searchplugin.translate.dagger.TranslateCameraLiteProviderImpl
import ru.yandex.searchplugin.translate.TranslateOcrConfig
import ru.yandex.searchplugin.translate.TranslateUserAgentProvider
import ru.yandex.searchplugin.translate.TranslateViewState
import ru.yandex.searchplugin.translate.controllers.OcrFeedbackControllerImpl
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl
import ru.yandex.searchplugin.translate.controllers.TranslateCameraModeViewControllerImpl
import ru.yandex.searchplugin.translate.dagger.`TranslateModule$$ExternalSyntheticLambda1`
import ru.yandex.searchplugin.translate.dagger.`TranslateModule$$ExternalSyntheticLambda3`
import ru.yandex.searchplugin.translate.dagger.`Yatagan$TranslateCameraLiteComponent`
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport
import ru.yandex.searchplugin.translate.providers.TranslateMessageProviderImpl
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl
import ru.yandex.searchplugin.translate.providers.TranslateThemeProviderImpl
import ru.yandex.searchplugin.translate.views.TranslateCameraLiteViewImpl
import ru.yandex.searchplugin.translate.views.TranslateOcrDependencyProviderImpl
import ru.yandex.searchplugin.translate.views.TranslateOcrRecognitionLiteViewImpl
import ru.yandex.speechkit.SpeechKitInitializationDelegate
import ru.yandex.video.ab.interactor.strategy.MostRecent
import ru.yandex.video.offline.ExoDownloaderFactory
import yads.bg3

/**
 * Acts as both the tracker listener and the realtime camera presenter. When
 * isOnlineRealtimeEnabled is true, startTracking skips every offline sync, status and init check.
 * The view, lifecycle and that flag are kept as properties. The remaining arguments only go into
 * the model or the language observer.
 */
class CameraLitePresenterImpl(
    val view: CameraLiteViewAbs,
    logger: CameraLiteLogger,
    val lifecycle: Lifecycle,
    settings: OcrSettings,
    converter: CameraImageConverter,
    controller: OcrLangController,
    verifier: RealtimeOcrUpdateVerifier,
    provider: TranslateOfflineProvider,
    clipboardController: ClipboardController,
    repository: LanguageSelectRepository,
    val isOnlineRealtimeEnabled: Boolean
) :
    TranslateTrackerListener,
    RealtimeOcrCameraPresenter {

    /**
     * The model gets this presenter together with the constructor dependencies. Later code casts
     * the model's offline provider, settings, language controller, logger and update verifier to
     * concrete types, so other implementations passed in here fail with ClassCastException at
     * those casts.
     */
    val model: CameraLiteModelImpl = CameraLiteModelImpl(this, logger, settings, converter, controller, verifier, provider, clipboardController)
    /**
     * The repository must be a DataStoreInMemoryCache, or construction throws ClassCastException.
     * The observer is bound to this presenter's lifecycle. register() is called from onResume and
     * onViewDidAppear. unregister() is called from onPause, onViewDidDisappear, onDestroy and
     * onImageReceived.
     */
    val ocrLangChangesObserver = SdkComponentHolder2(lifecycle, (repository as DataStoreInMemoryCache<*>).cachedValue, `OcrRecognitionModelImpl$$ExternalSyntheticLambda0`(this, 1), 7)
    /**
     * Set to true by image detection and recognizer results. Cleared by an empty result and by
     * stopTracking. While it is true, toggleFocusOnTextPlaceholder hides the hint no matter what
     * it is asked.
     */
    var hasResult: Boolean = false


    /**
     * Returns true only when tracking may go on, and handles every other status itself. Status 3
     * resets the download progress to 0. Status 4 stops tracking and restarts the plain preview.
     * Statuses 2 and 5 fall through to the download popup. Any other status returns true with no
     * view change. Example: status 7 gives true, while status 2 shows the popup and gives false.
     */
    fun handleComponentStatus(): Boolean {
        val model: RealtimeOcrCameraModelImpl = this.model

        val componentStatus: Int = model.getOfflineComponentStatus()
        if (componentStatus != 2) {
            if (componentStatus == 3) {
                this.view.updateDownloadProgress(0)
                return false
            } else if (componentStatus == 4) {
                this.stopTracking(true)
                return false
            } else if (componentStatus != 5) {
                return true
            }
        }

        // The remaining statuses offer the download popup with the size in megabytes
        val langPair: LangPair = model.getLangPair()
        // The component is looked up by the OCR language pair with kind 1 and may be null. A null
        // component shows a size of 0 instead of failing.
        val fileComponent: FileComponentAbs? =
            (model.offlineProvider as TranslateOfflineProviderImpl).getFileComponent(1, model.getOcrLangPair())
        // The size uses integer division by 1,048,576 bytes. For example, 52,428,800 bytes shows
        // 50, 1,572,864 bytes shows 1, and anything under one mebibyte shows 0. The popup itself
        // is labelled with the display pair from getLangPair, not the OCR pair.
        this.view.showDownloadPopup(((fileComponent?.downloadSize ?: 0L) / 1048576L).toInt(), langPair)
        return false
    }

    /**
     * Does nothing when refreshViewLangs reports false. Otherwise it turns automatic language
     * detection off so the chosen pair sticks. It then restarts tracking: stopTracking(false)
     * avoids starting a bare preview that startTracking would replace straight away.
     */
    fun handleLangUpdate() {
        if (!this.refreshViewLangs()) {
            return
        }
        (this.model.ocrSettings as OcrSettingsImpl).isLangDetectEnabled = false
        this.stopTracking(false)
        this.startTracking()
    }

    /**
     * Works as a toggle on the view's own tracking flag. Stopping passes true, so the camera
     * preview keeps running without tracking.
     */
    override fun onActionClicked() {
        if (this.view.isTrackingStarted) {
            this.stopTracking(true)
            return
        }

        this.startTracking()
    }

    /**
     * Error kind 3 is the same one used for image errors and a null image URI. The hint is hidden
     * so it does not cover the error.
     */
    override fun onCameraError() {
        this.view.showCameraError(3)
        this.toggleFocusOnTextPlaceholder(false)
    }

    /**
     * Clears any earlier error and stops the button's capturing animation once the camera is open.
     */
    override fun onCameraOpen() {
        val view: CameraLiteViewAbs = this.view
        view.hideError()

        val button: RealtimeOcrButton? = view.cameraButton
        button?.toggleCapturingAnimation(false)
    }

    /**
     * Casts the view to TranslateCameraLiteViewImpl and the manager to PermissionManagerImpl; any
     * other implementation throws ClassCastException. The request code comes from the view, so the
     * permission result can be matched back to this screen.
     */
    override fun onCameraPermissionRequest() {
        val view: CameraLiteViewAbs = this.view
        val lightbox: TranslateCameraLiteViewImpl = view as TranslateCameraLiteViewImpl
        val permissionManager: PermissionManager = lightbox.providePermissionManager()
        val permissionCode: Int = lightbox.provideCameraPermissionCode()
        (permissionManager as PermissionManagerImpl).requestPermission(permissionCode, "android.permission.CAMERA")
    }

    /**
     * Languages are refreshed first so the action button's enabled state and the shown pair are
     * current before startCameraPreview may start tracking.
     */
    override fun onCameraPermissionResultReceived() {
        this.refreshViewLangs()
        this.startCameraPreview()
    }

    /**
     * Follows the same order as the permission result: refresh the languages, then try to start
     * the preview and tracking.
     */
    override fun onCameraReady() {
        this.refreshViewLangs()
        this.startCameraPreview()
    }

    /**
     * Shows the no-connection message with a retry action only when the view has an error view.
     * The retry action is built from the view and the argument 1. The error view is cast to
     * RealtimeOcrErrorViewImpl to set the action and show it. The hint is hidden in both branches.
     */
    override fun onConnectionError() {
        val view: CameraLiteViewAbs = this.view

        val errorView: RealtimeOcrErrorView? = view.getErrorView()
        if (errorView != null) {
            errorView.setSummary(R.string.mt_error_ocr_noconnection_message)
            val retryAction = `RealtimeOcrCameraViewAbs$$ExternalSyntheticLambda0`(view, 1)
            val errorViewImpl: RealtimeOcrErrorViewImpl = errorView as RealtimeOcrErrorViewImpl
            errorViewImpl.setAction(retryAction, R.string.mt_common_action_retry)
            errorViewImpl.toggle(true)
        }

        this.toggleFocusOnTextPlaceholder(false)
    }

    /**
     * Hides the error and resets tracking on the view. The hint is then requested, but it stays
     * hidden if hasResult is set or the download popup is visible.
     */
    override fun onConnectionRetryRequest() {
        val view: CameraLiteViewAbs = this.view
        view.hideError()
        view.resetTracking()

        this.toggleFocusOnTextPlaceholder(true)
    }

    /**
     * Stops tracking without restarting the preview, then stops the camera preview immediately.
     * After that it destroys the model, unregisters the language observer and removes this
     * presenter from the lifecycle, so no further onResume or onPause calls arrive.
     */
    override fun onDestroy() {
        this.stopTracking(false)
        val view: CameraLiteViewAbs = this.view
        val cView: CameraView? = view.getCameraView()
        cView?.stopPreviewImmediately()

        this.model.destroy()
        this.ocrLangChangesObserver.unregister()
        this.lifecycle.removeObserver(this)
    }

    /**
     * Hides the popup and logs the close with the display language pair. The hint is then
     * requested again, subject to hasResult and any visible error.
     */
    override fun onDownloadPopupDismiss() {
        this.view.hideDownloadPopup()

        val model: CameraLiteModelImpl = this.model
        model.logger.logRealtimeOcrDownloadViewClose(model.getLangPair())
        this.toggleFocusOnTextPlaceholder(true)
    }

    /**
     * Logs that the popup was shown and hides the hint, because the popup would otherwise sit
     * under it.
     */
    override fun onDownloadPopupShow() {
        val model: CameraLiteModelImpl = this.model
        model.logger.logRealtimeOcrDownloadViewShow(model.getLangPair())
        this.toggleFocusOnTextPlaceholder(false)
    }

    /**
     * Passes the tap coordinates unchanged to the camera view. Nothing happens when the view has
     * no camera view.
     */
    override fun onFocusRequested(x: Float, y: Float) {
        val view: CameraLiteViewAbs = this.view
        val cView: CameraView? = view.getCameraView()
        cView?.setFocusArea(x, y)
    }

    /**
     * Reacts the same way as a camera error: error kind 3 and a hidden hint.
     */
    override fun onImageError() {
        this.view.showCameraError(3)
        this.toggleFocusOnTextPlaceholder(false)
    }

    /**
     * A null URI is treated as an image error. Otherwise the image is handed to the recognition
     * view. The camera lite screen reached through the navigation controller stops its preview,
     * unbinds view and model events and drops its lifecycle and language observers. The
     * recognition view is built and attached on the first image only. The view state is then
     * updated and a ready action is queued.
     */
    override fun onImageReceived(isFromCamera: Boolean, uri: Uri?) {
        val view: CameraLiteViewAbs = this.view
        if (uri == null) {
            view.showCameraError(3)
            this.toggleFocusOnTextPlaceholder(false)
            return
        }

        // Navigation must be a TranslateCameraModeViewControllerImpl, or this cast throws
        // ClassCastException. That controller holds the recognition view, the camera component and
        // the container used below.
        val lightbox: TranslateCameraModeViewControllerImpl =
            view.provideCameraLiteNavigation() as TranslateCameraModeViewControllerImpl
        val recognition: TranslateOcrRecognitionLiteViewImpl = lightbox.ocrRecognitionLiteView
        // The path records the URI with source code 3 for a camera image and 4 for any other
        // source, and null as the third value.
        lightbox.ocrImagePath = OcrImagePath(
            uri,
            if (isFromCamera) 3 else 4,
            null
        )

        val cameraView = lightbox.cameraLiteView
        // The teardown acts on the presenter returned by the controller's camera lite view, which
        // may differ from this one. Unlike onDestroy, it neither destroys the model nor stops
        // tracking, so that presenter can be reused after the recognition view closes.
        val presenter: CameraLitePresenterImpl = cameraView.requirePresenter()

        val view1: CameraLiteViewAbs = presenter.view
        val cView1: CameraView? = view1.getCameraView()
        cView1?.stopPreview()

        view1.unbindEvents()

        val model1: CameraLiteModelImpl = presenter.model
        model1.unbindEvents()


        presenter.lifecycle.removeObserver(presenter)
        presenter.ocrLangChangesObserver.unregister()

        // A null parent means the recognition view has never been added to the container. After
        // addView at the end of this block, later images skip all wiring and reuse the same view
        // and dependency provider.
        if (recognition.parent == null) {
            // Dependencies are created lazily and cached in the component
            val component: `Yatagan$TranslateCameraLiteComponent` = checkNotNull(lightbox.cameraLiteComponent)
            // checkNotNull throws IllegalStateException if the controller has no component yet.
            // Each cached field below is read as a nullable concrete type, filled once and reused.
            var langFilter = component.mLangChooserItemFilterInstance as LangChooserItemFilter?
            if (langFilter == null) {
                val context: Context = component.cacheContext()
                langFilter = LangChooserItemFilter(context)
                component.mLangChooserItemFilterInstance = langFilter
            }
            recognition.langFilter = langFilter

            var downloadManager = component.mLangChooserDownloadManagerInstance as LangChooserDownloadManagerImpl?
            if (downloadManager == null) {
                val offlineProvider: TranslateOfflineProvider = component.cacheTranslateOfflineProvider()
                downloadManager = LangChooserDownloadManagerImpl(offlineProvider)
                component.mLangChooserDownloadManagerInstance = downloadManager
            }
            recognition.downloadManager = downloadManager

            recognition.ocrLangValidator = component.cacheJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidator()

            recognition.ocrLangController = component.cacheOcrLangController()

            recognition.translateLangValidator =
                component.cacheJavaxInjectNamedValueTRANSLATETRANSLATORLANGVALIDATORLangChooserValidator()
            // Uses the same component field as the theme provider given to the dependency provider
            // later, so both receive one shared instance.
            var themeProvider = component.mTranslateThemeProviderInstance as TranslateThemeProviderImpl?
            if (themeProvider == null) {
                themeProvider = TranslateThemeProviderImpl()
                component.mTranslateThemeProviderInstance = themeProvider
            }
            recognition.translateThemeProvider = themeProvider
            recognition.translateLangRepository = component.cacheJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepository()

            // This is a plain cast with no null fallback: a missing provider in the component
            // throws here.
            recognition.rootViewBottomSpaceProvider = component.mRootViewBottomSpaceProvider as RootViewBottomSpaceProvider
            // Starts as GONE. It becomes visible or invisible only after the view state is set
            // further down.
            recognition.visibility = View.GONE

            // A new dependency provider is created on every first attachment. Each of its
            // properties is then filled from the component cache before it is handed to the
            // recognition view.
            val provider: TranslateOcrDependencyProviderImpl =
                TranslateOcrDependencyProviderImpl(true, LITE)
            // Reads the same component as before. checkNotNull keeps the non-null contract for the
            // casts that follow, where activity, user agent provider and lifecycle are required,
            // non-null values.
            val component1: `Yatagan$TranslateCameraLiteComponent` = checkNotNull(lightbox.cameraLiteComponent)
            val activity: FragmentActivity = component1.mActivity as FragmentActivity
            val userAgentProvider: TranslateUserAgentProvider = component1.mUserAgentProvider as TranslateUserAgentProvider

            // The scope runs on the main dispatcher under a SupervisorJob. A failing child
            // coroutine therefore does not cancel its siblings or the scope.
            var coroutineScope = component1.mJavaxInjectNamedValueTRANSLATECOROUTINESCOPECoroutineScopeInstance as CoroutineScope?
            if (coroutineScope == null) {
                component1.cacheContext()
                coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
                component1.mJavaxInjectNamedValueTRANSLATECOROUTINESCOPECoroutineScopeInstance = coroutineScope
            }
            provider.coroutineScope = coroutineScope

            var ocrConfig = component1.mTranslateOcrConfigInstance as TranslateOcrConfig?
            if (ocrConfig == null) {
                ocrConfig = TranslateOcrConfig()
                component1.mTranslateOcrConfigInstance = ocrConfig
            }
            provider.config = ocrConfig
            provider.activity = activity
            provider.lifecycle = component1.mLifecycle as Lifecycle

            var ocrSettings = component1.mOcrSettingsInstance as OcrSettingsImpl?
            if (ocrSettings == null) {
                val settingsProvider: TranslateSettingsProviderImpl = component1.cacheTranslateSettingsProvider()
                ocrSettings = OcrSettingsImpl(settingsProvider)
                component1.mOcrSettingsInstance = ocrSettings
            }
            provider.ocrSettings = ocrSettings

            // Word examples are built with the network factory, the session id, the user agent and
            // a directory list from the resource array. The list is wrapped together with the
            // argument 3.
            var wordExamples = component1.mWordExamplesInstance as YandexWordExamples?
            if (wordExamples == null) {
                val factory: NetworkRequestFactory = component1.cacheNetworkRequestFactory()
                val userAgent = userAgentProvider.userAgent
                val sessionId = component1.cacheJavaxInjectNamedValueTRANSLATESESSIONIDString()
                val dirs = component1.cacheContext().resources
                    .getStringArray(R.array.mt_yandex_word_examples_dirs).asList()
                wordExamples = YandexWordExamples(
                    factory, sessionId, userAgent,
                    `TranslateModule$$ExternalSyntheticLambda3`(dirs, 3)
                )
                component1.mWordExamplesInstance = wordExamples
            }
            provider.wordExamples = wordExamples
            provider.unifiedLogger = component1.cacheUnifiedLogger()

            // Built like the word examples, but with its own resource array and the argument 0 for
            // the directory wrapper.
            var wordDictionary = component1.mWordDictionaryInstance as YandexWordDictionary?
            if (wordDictionary == null) {
                val factory: NetworkRequestFactory = component1.cacheNetworkRequestFactory()
                val userAgent = userAgentProvider.userAgent
                val sessionId = component1.cacheJavaxInjectNamedValueTRANSLATESESSIONIDString()
                val dirs = component1.cacheContext().resources
                    .getStringArray(R.array.mt_yandex_word_dictionary_dirs).asList()
                wordDictionary = YandexWordDictionary(
                    factory, sessionId, userAgent,
                    `TranslateModule$$ExternalSyntheticLambda3`(dirs, 0)
                )
                component1.mWordDictionaryInstance = wordDictionary
            }
            provider.wordDictionary = wordDictionary
            provider.textTranslator = component1.cacheTextTranslator()

            // Reuses the activity's ViewModelStore, so view models created through the provider
            // live as long as the activity rather than the recognition view.
            var viewModelStore = component1.mViewModelStoreInstance as ViewModelStore?
            if (viewModelStore == null) {
                viewModelStore = activity.viewModelStore
                component1.mViewModelStoreInstance = viewModelStore
            }
            provider.viewModelStore = viewModelStore

            var fileUriProvider = component1.mFileUriProviderInstance as FileUriProviderImpl?
            if (fileUriProvider == null) {
                val context: Context = component1.cacheContext()
                // The authority is the package name followed by ".TranslateFileProvider". For a
                // package named com.example.app, it is "com.example.app.TranslateFileProvider".
                fileUriProvider = FileUriProviderImpl(context, context.packageName + ".TranslateFileProvider")
                component1.mFileUriProviderInstance = fileUriProvider
            }
            provider.fileUriProvider = fileUriProvider

            // Builds the recognizer only once. Its RGB image factory and recognizer logger are
            // cached in their own component fields, so other users of those fields share the same
            // instances.
            var imageRecognizer = component1.mImageRecognizerInstance as YandexImageRecognizer?
            if (imageRecognizer == null) {
                var rgbImageFactory = component1.mRGBImageFactoryInstance as RGBImageFactory?
                if (rgbImageFactory == null) {
                    rgbImageFactory = RGBImageFactory()
                    component1.mRGBImageFactoryInstance = rgbImageFactory
                }
                var recognizerLogger = component1.mImageRecognizerLoggerInstance as ExoDownloaderFactory?
                if (recognizerLogger == null) {
                    val unifiedLogger: UnifiedLogger = component1.cacheUnifiedLogger()
                    val ocrLangController: OcrLangController = component1.cacheOcrLangController()
                    recognizerLogger = ExoDownloaderFactory(unifiedLogger, ocrLangController)
                    component1.mImageRecognizerLoggerInstance = recognizerLogger
                }
                val factory: NetworkRequestFactory = component1.cacheNetworkRequestFactory()
                // This colorizer is created fresh each time the recognizer is built and is not
                // cached, unlike the offline instance of the same class below.
                val colorizer = ImageRecognitionColorizerNewImpl()
                val context: Context = component1.cacheContext()
                val userAgent = userAgentProvider.userAgent
                // The LLM feature flag is read only when the recognizer is built. Because the
                // recognizer is then cached, a later flag change has no effect until the component
                // is recreated.
                val onlineParams = bg3(context, userAgent, true, true, Features.SMART_CAMERA_TRANSLATOR_LLM.isEnabled)
                var offlineRecognizer = component1.mImageRecognizerOfflineProviderInstance as ImageRecognitionColorizerNewImpl?
                if (offlineRecognizer == null) {
                    offlineRecognizer = ImageRecognitionColorizerNewImpl()
                    component1.mImageRecognizerOfflineProviderInstance = offlineRecognizer
                }
                // Passes the argument 1 to the stream parser factory. The builder takes the online
                // parameters, logger, RGB factory, this factory, the network factory, the offline
                // instance and the colorizer in that order.
                val taskParamsAction = ImageRecognizerStreamParserFactory(1)
                val recognizerConfig = ImageRecognizerBuilder(
                    true, onlineParams, recognizerLogger,
                    rgbImageFactory, taskParamsAction, factory, offlineRecognizer, colorizer
                )
                imageRecognizer = YandexImageRecognizer(recognizerConfig)
                component1.mImageRecognizerInstance = imageRecognizer
            }
            provider.imageRecognizer = imageRecognizer

            var ocrImagePatcher = component1.mOcrImagePatcherInstance as d?
            if (ocrImagePatcher == null) {
                val factory: NetworkRequestFactory = component1.cacheNetworkRequestFactory()
                ocrImagePatcher = d(factory)
                component1.mOcrImagePatcherInstance = ocrImagePatcher
            }
            provider.ocrImagePatcher = ocrImagePatcher

            // Takes the OCR language controller, two idle save-image states (3 and 4) and the LLM
            // flag, which is read once when the instance is first cached.
            var ocrTextExtractor = component1.mOcrTextExtractorInstance as JustAdapterDelegate?
            if (ocrTextExtractor == null) {
                val ocrLangController: OcrLangController = component1.cacheOcrLangController()
                ocrTextExtractor = JustAdapterDelegate(
                    ocrLangController, SaveImageState.Idle(3),
                    SaveImageState.Idle(4), Features.SMART_CAMERA_TRANSLATOR_LLM.isEnabled
                )
                component1.mOcrTextExtractorInstance = ocrTextExtractor
            }
            provider.ocrTextExtractor = ocrTextExtractor

            // Combines the component's cached text translator with a new YandexTextTranslator. The
            // new one uses a task id source keyed by the session id, a MostRecent strategy and the
            // network factory. The LLM flag is captured once here.
            var ocrTextTranslator = component1.mOcrTextTranslatorInstance as OcrTextTranslatorImpl?
            if (ocrTextTranslator == null) {
                val textTranslator: TextTranslator = component1.cacheTextTranslator()
                val ocrLangController: OcrLangController = component1.cacheOcrLangController()
                val factory: NetworkRequestFactory = component1.cacheNetworkRequestFactory()
                val userAgent = userAgentProvider.userAgent
                // The task id source is cached by itself, so later builds that need it reuse the
                // same instance and session id.
                var taskIdProvider = component1.mTextTranslatorTaskIdProviderInstance as LimitedSizeDatabase?
                if (taskIdProvider == null) {
                    val sessionId = component1.cacheJavaxInjectNamedValueTRANSLATESESSIONIDString()
                    taskIdProvider = LimitedSizeDatabase(sessionId)
                    component1.mTextTranslatorTaskIdProviderInstance = taskIdProvider
                }
                val yandexTextTranslator = YandexTextTranslator(taskIdProvider, userAgent, MostRecent(), factory)
                ocrTextTranslator = OcrTextTranslatorImpl(
                    ocrLangController, textTranslator, yandexTextTranslator,
                    Features.SMART_CAMERA_TRANSLATOR_LLM.isEnabled
                )
                component1.mOcrTextTranslatorInstance = ocrTextTranslator
            }
            provider.ocrTextTranslator = ocrTextTranslator

            var ocrResultDrawer = component1.mOcrResultDrawerInstance as OcrResultDrawerNewTextImpl?
            if (ocrResultDrawer == null) {
                val context: Context = component1.cacheContext()
                val fontHelper: MtUiFontHelper = component1.cacheMtUiFontHelper()
                ocrResultDrawer = OcrResultDrawerNewTextImpl(context, fontHelper)
                component1.mOcrResultDrawerInstance = ocrResultDrawer
            }
            provider.ocrResultDrawer = ocrResultDrawer

            var ocrResultPatcher = component1.mOcrResultPatcherInstance as OcrResultPatcherImpl?
            if (ocrResultPatcher == null) {
                ocrResultPatcher = OcrResultPatcherImpl()
                component1.mOcrResultPatcherInstance = ocrResultPatcher
            }
            provider.ocrResultPatcher = ocrResultPatcher

            var collectionsLogger = component1.mCollectionsLoggerInstance as CollectionsLoggerStub?
            if (collectionsLogger == null) {
                collectionsLogger = CollectionsLoggerStub()
                component1.mCollectionsLoggerInstance = collectionsLogger
            }
            provider.collectionsLogger = collectionsLogger

            provider.ocrLangController = component1.cacheOcrLangController()

            // The manager is created from the activity and cached. A manager first created here is
            // therefore tied to that activity for as long as the component lives.
            var permissionManager = component1.mPermissionManagerInstance as PermissionManagerImpl?
            if (permissionManager == null) {
                permissionManager = PermissionManagerImpl.create(activity)
                component1.mPermissionManagerInstance = permissionManager
            }
            provider.permissionManager = permissionManager

            var clipboardController = component1.mClipboardControllerInstance as ClipboardControllerImpl?
            if (clipboardController == null) {
                val context: Context = component1.cacheContext()
                clipboardController = ClipboardControllerImpl(context)
                component1.mClipboardControllerInstance = clipboardController
            }
            provider.clipboardController = clipboardController

            var collectionsController = component1.mCollectionsControllerInstance as CollectionsControllerStub?
            if (collectionsController == null) {
                collectionsController = CollectionsControllerStub()
                component1.mCollectionsControllerInstance = collectionsController
            }
            provider.collectionsController = collectionsController

            var feedbackController = component1.mOcrFeedbackControllerInstance as OcrFeedbackControllerImpl?
            if (feedbackController == null) {
                val unifiedLogger: UnifiedLogger = component1.cacheUnifiedLogger()
                val feedbackReporter = DelegateHolder(unifiedLogger)
                feedbackController = OcrFeedbackControllerImpl(activity, feedbackReporter)
                component1.mOcrFeedbackControllerInstance = feedbackController
            }
            provider.ocrFeedbackController = feedbackController

            var translateMessageProvider = component1.mTranslateMessageProviderInstance as TranslateMessageProviderImpl?
            if (translateMessageProvider == null) {
                translateMessageProvider = TranslateMessageProviderImpl()
                component1.mTranslateMessageProviderInstance = translateMessageProvider
            }
            provider.translateMessageProvider = translateMessageProvider
            // The offline and settings providers come from the component's cache accessors, which
            // return shared instances and do not build new ones here.
            provider.translateOfflineProvider = component1.cacheTranslateOfflineProvider()
            provider.translateSettingsProvider = component1.cacheTranslateSettingsProvider()

            var translateThemeProvider = component1.mTranslateThemeProviderInstance as TranslateThemeProviderImpl?
            if (translateThemeProvider == null) {
                translateThemeProvider = TranslateThemeProviderImpl()
                component1.mTranslateThemeProviderInstance = translateThemeProvider
            }
            provider.translateThemeProvider = translateThemeProvider

            var mtUiDefinitionViewHolderFactory = component1.mMtUiDefinitionViewHolderFactoryInstance as BlockParser?
            if (mtUiDefinitionViewHolderFactory == null) {
                val factory: NetworkRequestFactory = component1.cacheNetworkRequestFactory()
                val definitionAction = `TranslateModule$$ExternalSyntheticLambda1`(factory, 0)
                mtUiDefinitionViewHolderFactory = BlockParser(definitionAction, 18)
                component1.mMtUiDefinitionViewHolderFactoryInstance = mtUiDefinitionViewHolderFactory
            }
            provider.mtUiDefinitionViewHolderFactory = mtUiDefinitionViewHolderFactory

            var mtUiDictDefinitionTextFactory = component1.mMtUiDictDefinitionTextFactoryInstance as PushHandler?
            if (mtUiDictDefinitionTextFactory == null) {
                val fontHelper: MtUiFontHelper = component1.cacheMtUiFontHelper()
                mtUiDictDefinitionTextFactory = PushHandler(fontHelper, 13)
                component1.mMtUiDictDefinitionTextFactoryInstance = mtUiDictDefinitionTextFactory
            }
            provider.mtUiDictDefinitionTextFactory = mtUiDictDefinitionTextFactory

            var mtUiDictAbbrItemViewHolderFactory = component1.mMtUiDictAbbrItemViewHolderFactoryInstance as MtUiDictAbbrItemViewHolderFactory?
            if (mtUiDictAbbrItemViewHolderFactory == null) {
                mtUiDictAbbrItemViewHolderFactory = MtUiDictAbbrItemViewHolderFactory()
                component1.mMtUiDictAbbrItemViewHolderFactoryInstance = mtUiDictAbbrItemViewHolderFactory
            }
            provider.mtUiDictAbbrItemViewHolderFactory = mtUiDictAbbrItemViewHolderFactory

            var mtUiDictAbbrTextFactory = component1.mMtUiDictAbbrTextFactoryInstance as DelegateHolder?
            if (mtUiDictAbbrTextFactory == null) {
                val fontHelper: MtUiFontHelper = component1.cacheMtUiFontHelper()
                mtUiDictAbbrTextFactory = DelegateHolder(fontHelper)
                component1.mMtUiDictAbbrTextFactoryInstance = mtUiDictAbbrTextFactory
            }
            provider.mtUiDictAbbrTextFactory = mtUiDictAbbrTextFactory

            var mtUiDictIdiomViewHolderFactory = component1.mMtUiDictIdiomViewHolderFactoryInstance as MtUiDictIdiomViewHolderFactory?
            if (mtUiDictIdiomViewHolderFactory == null) {
                mtUiDictIdiomViewHolderFactory = MtUiDictIdiomViewHolderFactory()
                component1.mMtUiDictIdiomViewHolderFactoryInstance = mtUiDictIdiomViewHolderFactory
            }
            provider.mtUiDictIdiomViewHolderFactory = mtUiDictIdiomViewHolderFactory

            var mtUiDictIdiomTextFactory = component1.mMtUiDictIdiomTextFactoryInstance as MtUiDictIdiomTextFactory?
            if (mtUiDictIdiomTextFactory == null) {
                val fontHelper: MtUiFontHelper = component1.cacheMtUiFontHelper()
                mtUiDictIdiomTextFactory = MtUiDictIdiomTextFactory(fontHelper)
                component1.mMtUiDictIdiomTextFactoryInstance = mtUiDictIdiomTextFactory
            }
            provider.mtUiDictIdiomTextFactory = mtUiDictIdiomTextFactory

            var wordInflectionReporter = component1.mWordInflectionReporterInstance as MultiRoleAdapter?
            if (wordInflectionReporter == null) {
                wordInflectionReporter = MultiRoleAdapter(19)
                component1.mWordInflectionReporterInstance = wordInflectionReporter
            }
            provider.wordInflectionReporter = wordInflectionReporter

            var definitionsReporter = component1.mDefinitionsReporterInstance as ServiceAdapterHub?
            if (definitionsReporter == null) {
                definitionsReporter = ServiceAdapterHub(18)
                component1.mDefinitionsReporterInstance = definitionsReporter
            }
            provider.definitionsReporter = definitionsReporter

            // When the component holds no repository, a new DataStoreInMemoryCache(1) is created.
            // It is not the repository passed to this presenter's constructor.
            var languageSelectRepository = component1.mLanguageSelectRepositoryInstance as DataStoreInMemoryCache<*>?
            if (languageSelectRepository == null) {
                languageSelectRepository = DataStoreInMemoryCache(1)
                component1.mLanguageSelectRepositoryInstance = languageSelectRepository
            }
            provider.languageSelectRepository = languageSelectRepository

            var ocrResultProcessor = component1.mOcrResultProcessorInstance as OcrResultProcessorNewTextImpl?
            if (ocrResultProcessor == null) {
                var hyphenator = component1.mHyphenatorInstance as HyphenatorImpl?
                if (hyphenator == null) {
                    val context: Context = component1.cacheContext()
                    hyphenator = HyphenatorImpl(context)
                    component1.mHyphenatorInstance = hyphenator
                }
                val fontHelper: MtUiFontHelper = component1.cacheMtUiFontHelper()
                ocrResultProcessor = OcrResultProcessorNewTextImpl(hyphenator, fontHelper)
                component1.mOcrResultProcessorInstance = ocrResultProcessor
            }
            provider.ocrResultProcessor = ocrResultProcessor

            // The internal navigation and image path provider are lazy providers over the
            // component, selected by the arguments 0 and 1. The external ones are taken directly
            // from component fields.
            provider.ocrNavigationInternal = TranslateCameraLiteProviderImpl(component1, 0, 12) as Lazy<OcrNavigation>
            provider.ocrNavigationExternal = component1.mOcrNavigation
            provider.ocrImagePathProviderInternal = TranslateCameraLiteProviderImpl(component1, 1, 12) as Lazy<OcrImagePathProvider>
            provider.ocrImagePathProviderExternal = component1.mOcrImagePathProvider

            // The speech synthesizer gets a benchmark logger over the unified logger and the
            // component's SpeechKit delegate; if that delegate is missing, the cast throws. The
            // provider combines the synthesizer with the settings provider.
            var translateSpeechProvider = component1.mTranslateSpeechProviderInstance as TranslateSpeechProviderImpl?
            if (translateSpeechProvider == null) {
                val context: Context = component1.cacheContext()
                val unifiedLogger: UnifiedLogger = component1.cacheUnifiedLogger()
                val benchmarkLogger = BenchmarkLoggerImpl(unifiedLogger)
                val speechKitDelegate =
                    component1.mSpeechKitInitializationDelegate as SpeechKitInitializationDelegate
                val synthesizer = YandexSpeechSynthesizer(context, benchmarkLogger, speechKitDelegate)
                val settingsProvider: TranslateSettingsProviderImpl = component1.cacheTranslateSettingsProvider()
                translateSpeechProvider = TranslateSpeechProviderImpl(synthesizer, settingsProvider)
                component1.mTranslateSpeechProviderInstance = translateSpeechProvider
            }
            provider.translateSpeechProvider = translateSpeechProvider

            // The provider is assigned only after all its properties are set, so the recognition
            // view never sees a partly filled provider.
            recognition.ocrDependencyProvider = provider

            // Throws IllegalStateException with the message "Required value was null." if the
            // controller has no container. In that case the recognition view is left unattached
            // and will be wired again on the next image.
            val container: ViewGroup = lightbox.containerView ?: throw IllegalStateException("Required value was null.")
            container.addView(recognition)
        }
        // Runs for every received image, not only the first. Language detection and image
        // auto-rotation are switched on in the shared view state before recognition starts.
        val viewState: TranslateViewState = checkNotNull(lightbox.translateViewState)
        viewState.langDetectEnabled = true
        viewState.imageAutoRotateEnabled = true
        // A camera image makes the view View.INVISIBLE, so it is laid out but not drawn. A gallery
        // or other image goes through showRecognition(false) on the controller.
        if (isFromCamera) {
            recognition.visibility = 4
        } else {
            lightbox.showRecognition(false)
        }
        // The action, built with the recognition view and 15, is posted to the view's ready
        // handler instead of running inline. Posting lets it wait for the view to be ready.
        recognition.readyHandler.postAction(MtUiActionRunnable(recognition, 15))

        // Logs with the camera flag and false as the second argument, after the handoff has
        // finished.
        this.model.logger.logRealtimeOcrLoadImage(isFromCamera, false)
    }

    /**
     * Passes the raw bytes and both rectangles, which may be null, straight to the model's crop
     * step.
     */
    override fun onImageTaken(bytes: ByteArray?, cropRect: Rect?, previewRect: Rect?) {
        this.model.cropImage(bytes, cropRect, previewRect)
    }

    /**
     * Resets the progress shown to 0 before installation starts, so an earlier value does not
     * flash. Installation uses the OCR pair, while the log uses the display pair.
     */
    override fun onOfflineComponentDownloadStart() {
        this.view.updateDownloadProgress(0)

        val model: CameraLiteModelImpl = this.model
        (model.offlineProvider as TranslateOfflineProviderImpl).startComponentInstallation(model.getOcrLangPair())

        val logger: CameraLiteLogger = model.logger
        logger.logRealtimeOcrDownloadViewDownloadTap(model.getLangPair())
    }

    /**
     * Aborts installation for the OCR pair. The popup and tracking are updated only when
     * onOfflineComponentInstallationAbort arrives.
     */
    override fun onOfflineComponentDownloadStop() {
        val model: RealtimeOcrCameraModelImpl = this.model
        (model.offlineProvider as TranslateOfflineProviderImpl).abortComponentInstallation(model.getOcrLangPair())
    }

    /**
     * Re-checks the component status to update the popup, progress or tracking. The boolean result
     * is not needed here.
     */
    override fun onOfflineComponentInstallationAbort() {
        this.handleComponentStatus()
    }

    /**
     * Switches the popup to its complete state only while it is visible and the view returns one.
     * The model's offline state is synced in every case.
     */
    override fun onOfflineComponentInstallationComplete() {
        val view: CameraLiteViewAbs = this.view
        if (view.isDownloadPopupVisible()) {
            val popup: RealtimeOcrPopupView? = view.getDownloadPopup()
            if (popup != null) {
                (popup as RealtimeOcrPopupViewImpl).setCompleteState()
            }
        }

        this.model.syncOffline()
    }

    /**
     * Only a visible popup shows the error state. Tracking and the hint are left as they are.
     */
    override fun onOfflineComponentInstallationError() {
        val view: CameraLiteViewAbs = this.view
        if (view.isDownloadPopupVisible()) {
            val popup: RealtimeOcrPopupView? = view.getDownloadPopup()
            if (popup != null) {
                (popup as RealtimeOcrPopupViewImpl).setErrorState()
            }
        }
    }

    /**
     * Progress goes to the view only while the popup is visible. For example, 40 percent that
     * arrives after dismissal is dropped.
     */
    override fun onOfflineComponentInstallationProgress(percent: Int) {
        val view: CameraLiteViewAbs = this.view
        if (view.isDownloadPopupVisible()) {
            view.updateDownloadProgress(percent)
        }
    }

    /**
     * Stops tracking but keeps the plain preview running, then syncs the model's offline state so
     * the removed component is reflected.
     */
    override fun onOfflineComponentUninstallationComplete() {
        this.stopTracking(true)
        this.model.syncOffline()
    }

    /**
     * Disables the action only for component status 4 and then retries tracking. When
     * startTracking found the provider unsynced and called syncOffline, this callback lets
     * tracking resume.
     */
    override fun onOfflineSynced() {
        val componentStatus: Int = this.model.getOfflineComponentStatus()
        val supportOnlyOffline: Boolean = componentStatus != 4
        this.view.setActionEnabled(supportOnlyOffline)

        this.startTracking()
    }

    /**
     * Undoes onResume: model and view events are unbound, tracking stops without restarting the
     * preview, and the camera stops at once. The lifecycle observer stays registered, so the next
     * onResume rebinds everything.
     */
    override fun onPause(owner: LifecycleOwner) {
        this.model.unbindEvents()
        this.stopTracking(false)

        val view: CameraLiteViewAbs = this.view
        val cView: CameraView? = view.getCameraView()
        cView?.stopPreviewImmediately()

        view.unbindEvents()

        this.ocrLangChangesObserver.unregister()
    }

    /**
     * Clears the result flag and restores the live-tracking button appearance (5) with the
     * recognize animation running. The hint may then show again.
     */
    override fun onProcessingEmptyResult() {
        this.hasResult = false

        val view: CameraLiteViewAbs = this.view
        view.onTrackingResultChanged(false)

        val button: RealtimeOcrButton? = view.cameraButton
        button?.setAppearance(5)

        val button2: RealtimeOcrButton? = view.cameraButton
        button2?.toggleRecognizeAnimation(true)

        this.toggleFocusOnTextPlaceholder(true)
    }

    /**
     * Sets button appearance 2 and stops the recognize animation before the view reports the final
     * success. hasResult is left unchanged.
     */
    override fun onProcessingFinalResult() {
        val view: CameraLiteViewAbs = this.view

        val button: RealtimeOcrButton? = view.cameraButton
        button?.setAppearance(2)

        val button2: RealtimeOcrButton? = view.cameraButton
        button2?.toggleRecognizeAnimation(false)

        view.onFinalResultSuccess()
    }

    /**
     * Marks a result as present, so the hint stays hidden until an empty result or stopTracking
     * clears the flag. Any error shown is hidden.
     */
    override fun onProcessingImageDetectionResult() {
        this.hasResult = true

        val view: CameraLiteViewAbs = this.view
        view.onTrackingResultChanged(true)
        view.hideError()

        this.toggleFocusOnTextPlaceholder(false)
    }

    /**
     * Handles a recognizer result exactly as an image detection result: the flag is set, the
     * result state changes, the error is hidden and the hint is off.
     */
    override fun onProcessingImageRecognizerResult() {
        this.hasResult = true

        val view: CameraLiteViewAbs = this.view
        view.onTrackingResultChanged(true)
        view.hideError()

        this.toggleFocusOnTextPlaceholder(false)
    }

    /**
     * Processing start needs no view change; results are handled by the onProcessing result
     * callbacks.
     */
    override fun onProcessingStart() {
    }

    /**
     * Rebinds view events and adds the model back as an offline provider listener. Then it
     * refreshes the languages, starts the preview only if the camera is ready, and re-registers
     * the language observer. Unlike onViewDidAppear, it neither logs the screen opening nor adds
     * the lifecycle observer.
     */
    override fun onResume(owner: LifecycleOwner) {

        val view: CameraLiteViewAbs = this.view

        view.bindEvents()

        val model: RealtimeOcrCameraModelImpl = this.model
        model.offlineProvider.addListener(model)


        this.refreshViewLangs()
        if (view.isCameraPreviewReady) {
            this.startCameraPreview()
        }

        this.ocrLangChangesObserver.register()

    }

    /**
     * Swaps languages through the concrete controller, logs the flip with null, and then applies
     * the new pair. If the swapped pair does not refresh, handleLangUpdate leaves tracking
     * unchanged.
     */
    override fun onSwapClick() {
        val model: RealtimeOcrCameraModelImpl = this.model
        (model.langController as OcrLangControllerImpl).swapLangs()
        this.model.logger.logger.ocrLangselectFlip(null)
        this.handleLangUpdate()
    }

    /**
     * Updates the hint, description and button for the tracking mode and logs the change. Tracking
     * uses button appearance 5 with the animation on; photo mode uses appearance 4 with it off.
     * The event "ocr_realtime_changed" carries the session id from the logger environment and the
     * enabled flag.
     */
    fun onTrackingToggled(isTracking: Boolean) {
        val view: CameraLiteViewAbs = this.view
        view.resetScale()

        val hintRes: Int
        if (isTracking) {
            hintRes = R.string.mt_realtime_ocr_live_translation
        } else {
            hintRes = R.string.mt_main_button_photo
        }

        val descriptionRes: Int
        if (isTracking) {
            descriptionRes = R.string.mt_realtime_ocr_focus_on_text_placeholder
        } else {
            descriptionRes = R.string.mt_realtime_ocr_take_text_placeholder
        }

        val hint: RealtimeOcrHintController? = view.hintController
        if (hint != null) {
            hint.setHint(hintRes)
            hint.setDescription(descriptionRes)
        }

        val button: RealtimeOcrButton? = view.cameraButton
        if (isTracking) {
            button?.setAppearance(5)

            val button2: RealtimeOcrButton? = view.cameraButton
            button2?.toggleRecognizeAnimation(true)
        } else {
            button?.setAppearance(4)

            val button2: RealtimeOcrButton? = view.cameraButton
            button2?.toggleRecognizeAnimation(false)
        }

        val unifiedLogger: UnifiedLogger = (this.model.logger as RealtimeOcrLoggerImpl).logger
        // Parameters are built from the unified logger with 0 and then given sid and enabled. The
        // transport must be a UnifiedLoggerTransport, or the send cast throws.
        val params = `b$EnumUnboxingLocalUtility`.m(unifiedLogger, 0)
        params.put("sid", unifiedLogger.env.value)
        params.put("enabled", isTracking)
        (unifiedLogger.transport as UnifiedLoggerTransport).send(
            "ocr_realtime_changed",
            params
        )
    }

    /**
     * Adds this presenter as a lifecycle observer, so later onResume and onPause calls follow the
     * host lifecycle. The preview starts only if the camera view reports it is ready; otherwise
     * onCameraReady starts it later.
     */
    override fun onViewDidAppear() {
        val view: CameraLiteViewAbs = this.view
        view.bindEvents()

        this.model.logger.logRealtimeOcrOpen(3)

        val model: RealtimeOcrCameraModelImpl = this.model
        model.offlineProvider.addListener(model)

        this.refreshViewLangs()
        this.lifecycle.addObserver(this)

        if (view.isCameraPreviewReady) {
            this.startCameraPreview()
        }
        this.ocrLangChangesObserver.register()
    }

    /**
     * Undoes onViewDidAppear in the same order as onPause, and also removes the lifecycle
     * observer, so pause and resume events stop until the view appears again.
     */
    override fun onViewDidDisappear() {
        this.model.unbindEvents()
        this.stopTracking(false)

        val view: CameraLiteViewAbs = this.view
        val cView: CameraView? = view.getCameraView()
        cView?.stopPreviewImmediately()

        view.unbindEvents()

        this.ocrLangChangesObserver.unregister()
        this.lifecycle.removeObserver(this)
    }

    /**
     * Turns language detection on before the first appearance. A later manual language change
     * through handleLangUpdate turns it off again.
     */
    override fun onViewReady() {
        (this.model.ocrSettings as OcrSettingsImpl).isLangDetectEnabled = true
        this.onViewDidAppear()
    }

    /**
     * A size change resets zoom. It restarts tracking only if tracking was running, so the tracked
     * regions match the new size.
     */
    override fun onViewSizeChanged() {
        val view: CameraLiteViewAbs = this.view
        view.resetScale()
        if (view.isTrackingStarted) {
            view.resetTracking()
        }
    }

    override fun onZoomStarted() {
        this.model.logger.logRealtimeOcrZoomStarted()
    }

    /**
     * The action is enabled unless component status is 4. The returned value is whatever
     * view.refreshLangs reports for the display pair and for whether its target language code
     * passes the OCR language validator. handleLangUpdate restarts tracking only when this returns
     * true.
     */
    fun refreshViewLangs(): Boolean {
        val model: RealtimeOcrCameraModelImpl = this.model
        val supportOnlyOffline: Boolean =
            model.getOfflineComponentStatus() != 4

        val view: CameraLiteViewAbs = this.view
        view.setActionEnabled(supportOnlyOffline)

        return view.refreshLangs(
            model.getLangPair(),
            (model.langController as OcrLangControllerImpl).ocrLangValidator.isValidLang(model.getLangPair().target.code)
        )
    }

    /**
     * Only camera status 1 goes on to tracking. Status 2 shows error kind 1, status 3 shows error
     * kind 2, and any other status shows error kind 3, each with the hint hidden. When
     * startTracking returns false, a preview without tracking is started and the hint is
     * requested.
     */
    fun startCameraPreview() {
        val view: CameraLiteViewAbs = this.view
        val cameraStatus: Int = view.getCameraStatus()
        if (cameraStatus != 1) {
            if (cameraStatus != 2) {
                view.showCameraError(
                    if (cameraStatus == 3) 2 else 3
                )
            } else {
                view.showCameraError(1)
            }

            this.toggleFocusOnTextPlaceholder(false)
            return
        }

        if (!this.startTracking()) {
            view.startCameraPreview(false)
            this.toggleFocusOnTextPlaceholder(true)
            return
        }
    }

    /**
     * Returns true when tracking was already running or starts now. It returns false when offline
     * sync, component status or component init stops it, so the caller can fall back to a plain
     * preview. In online mode the preview and tracking start with no offline checks.
     */
    fun startTracking(): Boolean {
        val view: CameraLiteViewAbs = this.view
        if (!view.isTrackingStarted) {
            if (this.isOnlineRealtimeEnabled) {
                view.startCameraPreview(true)
                view.startTracking()
                this.toggleFocusOnTextPlaceholder(true)
                return true
            }

            val model: RealtimeOcrCameraModelImpl = this.model
            val offlineProvider: TranslateOfflineProviderImpl =
                model.offlineProvider as TranslateOfflineProviderImpl
            // An unsynced provider starts a sync and reports false. Tracking is retried from
            // onOfflineSynced.
            if (!offlineProvider.synced) {
                model.syncOffline()
                return false
            }

            // The status check has already updated the view (progress, stop or popup) before false
            // is returned here.
            if (!this.handleComponentStatus()) {
                return false
            }

            // Component kind 1 is initialised for the OCR pair. On failure, tracking is stopped
            // with the preview kept, and false is returned.
            if (!offlineProvider.initComponent(1, model.getOcrLangPair())) {
                this.stopTracking(true)
                return false
            }

            view.startCameraPreview(true)
            view.startTracking()
            this.toggleFocusOnTextPlaceholder(true)

            // Status 6 starts the component installation when the network type check passes
            if (model.getOfflineComponentStatus() == 6
                && NetworkUtils.isNetworkTypeEquals(
                    (model.updateVerifier as CredentialManagerImpl).context,
                    1
                )
            ) {
                offlineProvider.startComponentInstallation(model.getOcrLangPair())
            }
        }
        return true
    }

    /**
     * Clears errors, zoom, tracking and the download popup before anything else. With showPreview
     * true, a preview without tracking is started. The result flag is then reset so the following
     * hint request can show the hint.
     */
    fun stopTracking(showPreview: Boolean) {
        val view: CameraLiteViewAbs = this.view

        view.hideError()
        view.resetScale()
        view.stopTracking()
        view.hideDownloadPopup()

        if (showPreview) {
            view.startCameraPreview(false)
        }

        this.hasResult = false
        view.onTrackingResultChanged(false)
        this.toggleFocusOnTextPlaceholder(true)
    }

    /**
     * Shows the hint only when it is requested, no result is present, no error view is visible and
     * the download popup is hidden. Example: requested true, hasResult false, no error view, popup
     * hidden gives visible; the same with a visible error view gives hidden. A false request
     * always hides it.
     */
    fun toggleFocusOnTextPlaceholder(requested: Boolean) {
        val visible: Boolean
        if (requested && !this.hasResult) {
            val view: CameraLiteViewAbs = this.view
            // The nullable cast lets a view without an error view count as having no visible
            // error. A non-null error view of another type throws ClassCastException.
            val errorView: RealtimeOcrErrorViewImpl? = view.getErrorView() as RealtimeOcrErrorViewImpl?
            visible = ((errorView == null || !errorView.visible)
                    && !view.isDownloadPopupVisible())
        } else {
            visible = false
        }

        val hintController: RealtimeOcrHintController? = this.view.hintController
        if (hintController != null) {
            hintController.toggle(visible)
        }
    }
}
