/*
 * Builds and drives the translate mode of the smart camera screen, adapting a translator camera
 * view to the camera screen's mode contract. The host calls initialize first to hand over the UI
 * facade, viewfinder controller and camera controls, and getView afterwards, because getView reads
 * the lateinit fields set there. getView creates a view controller, builds a camera-lite component
 * around it, and fills the camera view's dependencies, reusing any instance already stored on the
 * component. Later host events (capture clicks, gallery images, bitmap actions, back and close)
 * are forwarded to the current view controller, and deactivate tears it down and clears the
 * reference.
 */
package ru.yandex.searchplugin.translate.controllers

import com.yandex.smartcamera.screen.common.mode.SmartCameraCaptureButtonController
import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import ru.yandex.searchplugin.translate.controllers.LangPairPreferences
import androidx.credentials.CredentialManagerImpl
import androidx.datastore.core.DataStoreInMemoryCache
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.yandex.browser.config.Features
import com.yandex.smartcamera.screen.common.mode.ModeDependencies
import com.yandex.browser.utils.ExternalOptional
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import com.yandex.smartcam.CameraListener
import com.yandex.smartcam.ModeAction
import com.yandex.smartcam.SearchByBitmapAction
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.core.SearchImageFrom
import com.yandex.smartcam.screen.CameraUiFacadeImplV2
import com.yandex.smartcam.screen.DefaultSmartCameraLogParamsProvider
import com.yandex.smartcam.screen.SmartCameraScreenControlsProviderImpl
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
import com.yandex.smartcamera.screen.common.mode.ExtendedCameraModeController
import com.yandex.yatagan.Optional

import okhttp3.OkHttpClient

import ru.rustore.sdk.appupdate.SharedCallbackHolder
import ru.rustore.sdk.pushclient.credentials.CredentialProviderFactory
import ru.yandex.mt.camera.CameraBaseViewAbs
import ru.yandex.mt.camera.CameraManagerFactoryAdapter
import ru.yandex.mt.core.Factory
import ru.yandex.searchplugin.translate.dagger.TranslateCameraLiteProviderImpl
import ru.yandex.searchplugin.translate.dagger.TranslateObjectFactory
import ru.yandex.mt.network.provider.SharedOkHttpClientProvider
import ru.yandex.mt.permissions.PermissionManagerImpl
import ru.yandex.mt.translate.common.controllers.ClipboardControllerImpl
import ru.yandex.mt.translate.common.providers.FileUriProviderImpl
import ru.yandex.mt.translate.lang.chooser.LangChooserDownloadManagerImpl
import ru.yandex.mt.translate.lang.chooser.LangChooserItemFilter
import ru.yandex.mt.translate.ocr.OcrResultDrawerNewTextImpl
import ru.yandex.mt.translate.ocr.OcrSettingsImpl
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrViewProvider
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraLiteConfig
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrLoggerImpl
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraImageConverterImpl
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraScreenModeFactory$BottomSpaceProvider`
import ru.yandex.searchplugin.translate.TranslateCameraLiteConfig
import ru.yandex.searchplugin.translate.dagger.`Yatagan$TranslateCameraLiteComponent`
import ru.yandex.searchplugin.translate.providers.TranslateThemeProviderImpl
import ru.yandex.searchplugin.translate.searchapp.ArcadiaNativeLibManagerImpl
import ru.yandex.searchplugin.translate.views.RootViewBottomSpaceProvider
import ru.yandex.searchplugin.utils.MordaHandlers
import ru.yandex.searchplugin.translate.controllers.LastUsedLangPairController
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`

/**
 * Only one view controller is held at a time; it is replaced on every getView call and cleared by
 * deactivate, and every forwarding method does nothing while it is null.
 */
class SmartCameraScreenTranslateModeController(
    private val activity: Activity,
    customLifecycle: Lifecycle?,
    private val captureButtonWrapperFromCamera: SmartCameraRealtimeOcrButtonWrapperImpl,
    private val viewControllerFactory: TranslateCameraModeViewControllerFactory,
    private val rootViewBottomSpaceProviderFromCamera: `SmartCameraScreenModeFactory$BottomSpaceProvider`,
    defaultSmartCameraLogParamsProvider: DefaultSmartCameraLogParamsProvider,
) : ExtendedCameraModeController {

    /**
     * The logger is tagged "translate" and takes appearance, analytics and session id from the
     * default params provider, so events from this mode sit in the same session as the rest of the
     * camera screen.
     */
    val smartcameraLogger = LogsProviderImpl(
        defaultSmartCameraLogParamsProvider.appearance,
        defaultSmartCameraLogParamsProvider.analytics,
        "translate",
        defaultSmartCameraLogParamsProvider.sessionId,
    )

    /**
     * Set in initialize; getView reads it, so calling getView before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraUiFacade: CameraUiFacadeImplV2

    /**
     * Set in initialize from the mode dependencies and passed to the camera-lite component in
     * getView; it has the same ordering rule as cameraUiFacade.
     */
    private lateinit var smartCameraViewfinderController: SmartCameraViewfinderController

    /**
     * When non-null, this lifecycle drives the camera instead of the one passed to getView.
     */
    private val customLifecycle: Lifecycle? = customLifecycle

    /**
     * Null before the first getView and after deactivate; addCameraListener, removeCameraListener
     * and the other forwarding methods skip their work in that state.
     */
    private var viewController: TranslateCameraModeViewControllerImpl? = null

    /**
     * Holds the same instance as captureButtonWrapperFromCamera, so changes made through either
     * name act on one wrapper.
     */
    private val captureButtonWrapper: SmartCameraRealtimeOcrButtonWrapperImpl =
        captureButtonWrapperFromCamera

    private val rootViewBottomSpaceProvider: `SmartCameraScreenModeFactory$BottomSpaceProvider` = rootViewBottomSpaceProviderFromCamera


    /**
     * A listener added before getView has run is dropped, because viewController is still null and
     * nothing re-adds it later.
     */
    override fun addCameraListener(cameraListener: CameraListener) {
        viewController?.cameraLiteView?.listeners?.addObserver(cameraListener)
    }

    /**
     * The facade argument is ignored; teardown acts only on the current view controller and the
     * capture button wrapper.
     */
    override fun deactivate(cameraUiFacade: CameraUiFacadeImplV2) {
        viewController?.run {
            // The view is hidden first, then its offline provider is destroyed; the cast throws
            // ClassCastException if the provider is another implementation.
            cameraLiteView.visibility = View.GONE
            (cameraLiteView.translateOfflineProvider as TranslateOfflineProviderImpl).destroy()
            // Marking the hint controller destroyed and clearing every pending debouncer message
            // stops delayed hint callbacks from running after the mode is gone.
            cameraLiteView.contextualHintController?.also {
                it.destroyed = true
                it.trackingResultsDebouncer.removeCallbacksAndMessages(null)
            }
        }
        // Clearing the reference turns the later forwarding calls into no-ops, and the next
        // getView creates a fresh controller.
        viewController = null
        captureButtonWrapperFromCamera.destroy()
        captureButtonWrapper.destroy()
    }

    /**
     * Each call asks the factory for a new view controller and replaces the previous one, so only
     * the last returned view is reached by later forwarding calls.
     */
    override fun getView(lifecycle: Lifecycle): View {
        val impl = viewControllerFactory.create() as TranslateCameraModeViewControllerImpl
        viewController = impl
        // For example, with a custom lifecycle given in the constructor, the lifecycle argument
        // passed here is ignored for the camera component.
        val cameraLifecycle = customLifecycle ?: lifecycle
        // Copies of the lateinit fields are taken up front; this is the first read of state set in
        // initialize.
        val cameraUiFacade = this.cameraUiFacade
        val smartCameraViewfinderController = this.smartCameraViewfinderController
        var containerView = impl.containerView
        // The component and its wiring are built only when the controller has no container yet; a
        // controller that already has one skips straight to the attach listener.
        if (containerView == null) {
            // The new FrameLayout wraps the camera view and later becomes the container stored on
            // the controller and returned.
            val layout = FrameLayout(impl.activity)
            val cameraLiteView = impl.cameraLiteView
            layout.addView(cameraLiteView)
            // The facade is given to the controller before the component is built, so it is
            // already in place while dependencies are filled below.
            impl.cameraUiFacade = cameraUiFacade
            // The controller is passed in several roles: twice wrapped in ExternalOptional and
            // once directly, along with its activity, lifecycle choice, native lib manager, user
            // agent provider and speech initialization delegate; the camera view is passed twice
            // as well.
            val cameraLiteComponent = `Yatagan$TranslateCameraLiteComponent`(
                impl.activity,
                cameraLifecycle,
                impl.nativeLibManager,
                cameraLiteView,
                impl.userAgentProvider,
                captureButtonWrapperFromCamera,
                rootViewBottomSpaceProviderFromCamera,
                cameraLiteView,
                smartCameraViewfinderController,
                ExternalOptional(Optional.of(impl)),
                ExternalOptional(Optional.of(impl)),
                impl,
                impl.speechKitInitializationDelegate,
            )
            // The component and its view state are stored on the controller so the controller can
            // reach what was built here.
            impl.cameraLiteComponent = cameraLiteComponent
            impl.translateViewState = cameraLiteComponent.cacheTranslateViewState()

            // Inject the component's dependencies into the camera view, creating cached instances on demand
            val mActivity = cameraLiteComponent.mActivity as FragmentActivity
            // Every block below follows one pattern: read the component's field, and when it is
            // null, build the object and write it back before giving it to the view. On a first
            // pass all fields start null and are created here; if the same component is used
            // again, the stored objects are reused instead of rebuilt.
            var mTranslateCameraLiteConfigInstance =
                cameraLiteComponent.mTranslateCameraLiteConfigInstance as TranslateCameraLiteConfig?
            if (mTranslateCameraLiteConfigInstance == null) {
                mTranslateCameraLiteConfigInstance = TranslateCameraLiteConfig()
                cameraLiteComponent.mTranslateCameraLiteConfigInstance = mTranslateCameraLiteConfigInstance
            }
            cameraLiteView.config = mTranslateCameraLiteConfigInstance

            // The unified logger from the component is wrapped in a realtime OCR logger, built
            // with the argument 1.
            var mCameraLiteLoggerInstance = cameraLiteComponent.mCameraLiteLoggerInstance as RealtimeOcrLoggerImpl?
            if (mCameraLiteLoggerInstance == null) {
                val logger = cameraLiteComponent.cacheUnifiedLogger()
                mCameraLiteLoggerInstance = RealtimeOcrLoggerImpl(logger, 1)
                cameraLiteComponent.mCameraLiteLoggerInstance = mCameraLiteLoggerInstance
            }
            cameraLiteView.logger = mCameraLiteLoggerInstance
            // The component's lifecycle field is set to the camera lifecycle chosen above, either
            // the custom one or the argument.
            cameraLiteView.lifecycle = cameraLiteComponent.mLifecycle as Lifecycle

            // The popup theme slot holds a CredentialProviderFactory built from the
            // FragmentActivity with a zero byte argument.
            var mPopupThemeInstance = cameraLiteComponent.mPopupThemeInstance as CredentialProviderFactory?
            if (mPopupThemeInstance == null) {
                mPopupThemeInstance = CredentialProviderFactory(mActivity, 0.toByte())
                cameraLiteComponent.mPopupThemeInstance = mPopupThemeInstance
            }
            cameraLiteView.popupTheme = mPopupThemeInstance

            // The translate controller needs the view state, native lib manager, settings provider
            // and last-used language pair controller; each nested dependency follows the same
            // cache-or-create rule.
            var mTranslateCameraLiteControllerInstance =
                cameraLiteComponent.mTranslateCameraLiteControllerInstance as TranslateCameraLiteControllerImpl?
            if (mTranslateCameraLiteControllerInstance == null) {
                val state = cameraLiteComponent.cacheTranslateViewState()
                val mNativeLibManager = cameraLiteComponent.mNativeLibManager as ArcadiaNativeLibManagerImpl
                val settingsProvider = cameraLiteComponent.cacheTranslateSettingsProvider()
                // The last-used language pair controller is backed by LangPairPreferences on the
                // component's context, and is stored so other users of the component share it.
                var mTranslateLastUsedLangPairControllerInstance =
                    cameraLiteComponent.mTranslateLastUsedLangPairControllerInstance as LastUsedLangPairController?
                if (mTranslateLastUsedLangPairControllerInstance == null) {
                    mTranslateLastUsedLangPairControllerInstance =
                        LastUsedLangPairController(LangPairPreferences(cameraLiteComponent.cacheContext()))
                    cameraLiteComponent.mTranslateLastUsedLangPairControllerInstance =
                        mTranslateLastUsedLangPairControllerInstance
                }
                mTranslateCameraLiteControllerInstance = TranslateCameraLiteControllerImpl(
                    state, mNativeLibManager, settingsProvider, mTranslateLastUsedLangPairControllerInstance
                )
                cameraLiteComponent.mTranslateCameraLiteControllerInstance = mTranslateCameraLiteControllerInstance
            }
            cameraLiteView.controller = mTranslateCameraLiteControllerInstance

            // The language filter and the download manager below build on the component's context
            // and offline provider respectively.
            var mLangChooserItemFilterInstance =
                cameraLiteComponent.mLangChooserItemFilterInstance as LangChooserItemFilter?
            if (mLangChooserItemFilterInstance == null) {
                val context = cameraLiteComponent.cacheContext()
                mLangChooserItemFilterInstance = LangChooserItemFilter(context)
                cameraLiteComponent.mLangChooserItemFilterInstance = mLangChooserItemFilterInstance
            }
            cameraLiteView.langFilter = mLangChooserItemFilterInstance

            var mLangChooserDownloadManagerInstance =
                cameraLiteComponent.mLangChooserDownloadManagerInstance as LangChooserDownloadManagerImpl?
            if (mLangChooserDownloadManagerInstance == null) {
                val offlineProvider = cameraLiteComponent.cacheTranslateOfflineProvider()
                mLangChooserDownloadManagerInstance = LangChooserDownloadManagerImpl(offlineProvider)
                cameraLiteComponent.mLangChooserDownloadManagerInstance = mLangChooserDownloadManagerInstance
            }
            cameraLiteView.downloadManager = mLangChooserDownloadManagerInstance

            // OCR settings read from the same settings provider the translate controller uses.
            var mOcrSettingsInstance = cameraLiteComponent.mOcrSettingsInstance as OcrSettingsImpl?
            if (mOcrSettingsInstance == null) {
                val settingsProvider = cameraLiteComponent.cacheTranslateSettingsProvider()
                mOcrSettingsInstance = OcrSettingsImpl(settingsProvider)
                cameraLiteComponent.mOcrSettingsInstance = mOcrSettingsInstance
            }
            cameraLiteView.ocrSettings = mOcrSettingsInstance

            // The OCR result drawer needs both the context and the font helper from the component.
            var ocrResultDrawer =
                cameraLiteComponent.mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERALITEOcrResultDrawerInstance as OcrResultDrawerNewTextImpl?
            if (ocrResultDrawer == null) {
                val context = cameraLiteComponent.cacheContext()
                val fontHelper = cameraLiteComponent.cacheMtUiFontHelper()
                ocrResultDrawer = OcrResultDrawerNewTextImpl(context, fontHelper)
                cameraLiteComponent.mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERALITEOcrResultDrawerInstance =
                    ocrResultDrawer
            }
            cameraLiteView.ocrResultDrawer = ocrResultDrawer

            // Whether online realtime translation is enabled is read from the feature flag once,
            // when the config is first created, and stays fixed in the stored config after that.
            var mCameraLiteConfigInstance = cameraLiteComponent.mCameraLiteConfigInstance as CameraLiteConfig?
            if (mCameraLiteConfigInstance == null) {
                mCameraLiteConfigInstance =
                    CameraLiteConfig(Features.SMART_CAMERA_TRANSLATOR_ONLINE_REALTIME.isEnabled())
                cameraLiteComponent.mCameraLiteConfigInstance = mCameraLiteConfigInstance
            }
            cameraLiteView.cameraLiteConfig = mCameraLiteConfigInstance
            // The validators, OCR language controller and realtime button come straight from the
            // component, with no null check.
            cameraLiteView.ocrLangValidator = cameraLiteComponent.cacheJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidator()
            cameraLiteView.ocrLangController = cameraLiteComponent.cacheOcrLangController()
            // The cast assumes the component's realtime OCR button is the wrapper passed into the
            // constructor above.
            cameraLiteView.realtimeOcrButton = cameraLiteComponent.mRealtimeOcrButton as SmartCameraRealtimeOcrButtonWrapperImpl

            var mPermissionManagerInstance = cameraLiteComponent.mPermissionManagerInstance as PermissionManagerImpl?
            if (mPermissionManagerInstance == null) {
                mPermissionManagerInstance = PermissionManagerImpl.create(mActivity)
                cameraLiteComponent.mPermissionManagerInstance = mPermissionManagerInstance
            }
            cameraLiteView.permissionManager = mPermissionManagerInstance

            var mClipboardControllerInstance =
                cameraLiteComponent.mClipboardControllerInstance as ClipboardControllerImpl?
            if (mClipboardControllerInstance == null) {
                val context = cameraLiteComponent.cacheContext()
                mClipboardControllerInstance = ClipboardControllerImpl(context)
                cameraLiteComponent.mClipboardControllerInstance = mClipboardControllerInstance
            }
            cameraLiteView.clipboardController = mClipboardControllerInstance
            // The navigation slot is the view controller itself, passed into the component
            // earlier.
            cameraLiteView.cameraLiteNavigation = cameraLiteComponent.mCameraLiteNavigation as TranslateCameraModeViewControllerImpl

            // Building the image converter may first create and store the file URI provider it
            // depends on.
            var mCameraImageConverterInstance =
                cameraLiteComponent.mCameraImageConverterInstance as CameraImageConverterImpl?
            if (mCameraImageConverterInstance == null) {
                val context = cameraLiteComponent.cacheContext()
                var mFileUriProviderInstance = cameraLiteComponent.mFileUriProviderInstance as FileUriProviderImpl?
                if (mFileUriProviderInstance == null) {
                    val providerContext = cameraLiteComponent.cacheContext()
                    // The authority is the package name plus ".TranslateFileProvider"; for package
                    // "com.example.app" it becomes "com.example.app.TranslateFileProvider".
                    mFileUriProviderInstance = FileUriProviderImpl(
                        providerContext,
                        providerContext.packageName + ".TranslateFileProvider"
                    )
                    cameraLiteComponent.mFileUriProviderInstance = mFileUriProviderInstance
                }
                // Converted camera images are handled in the context's cache directory, with URIs
                // from the file provider.
                mCameraImageConverterInstance = CameraImageConverterImpl(context.cacheDir, mFileUriProviderInstance)
                cameraLiteComponent.mCameraImageConverterInstance = mCameraImageConverterInstance
            }
            cameraLiteView.cameraImageConverter = mCameraImageConverterInstance

            // The camera manager factory wraps a creator built from the context and an error
            // handler set up with the unified logger.
            var mFactoryCameraManagerInstance =
                cameraLiteComponent.mFactoryCameraManagerInstance as CameraManagerFactoryAdapter?
            if (mFactoryCameraManagerInstance == null) {
                val context = cameraLiteComponent.cacheContext()
                val logger = cameraLiteComponent.cacheUnifiedLogger()
                // Camera errors are reported under the event name
                // "translate_camera_error_smartcamera".
                val handlers = MordaHandlers(15, logger, "translate_camera_error_smartcamera")
                val cameraManagerCreator = SharedCallbackHolder(context, handlers)
                mFactoryCameraManagerInstance = CameraManagerFactoryAdapter(cameraManagerCreator, 0)
                cameraLiteComponent.mFactoryCameraManagerInstance = mFactoryCameraManagerInstance
            }
            cameraLiteView.cameraManagerFactory = mFactoryCameraManagerInstance

            var mFactoryCameraPreviewInstance =
                cameraLiteComponent.mFactoryCameraPreviewInstance as Factory<*>?
            if (mFactoryCameraPreviewInstance == null) {
                val mViewProvider = cameraLiteComponent.mViewProvider as RealtimeOcrViewProvider
                // Each request builds a fresh preview on the view provider's texture view.
                mFactoryCameraPreviewInstance = TranslateObjectFactory(mViewProvider, 1)
                cameraLiteComponent.mFactoryCameraPreviewInstance = mFactoryCameraPreviewInstance
            }
            cameraLiteView.cameraPreviewFactory = mFactoryCameraPreviewInstance

            // The tracker session factory uses the same adapter type as the camera manager
            // factory, but wraps a provider that holds the whole component.
            var trackerSessionFactory =
                cameraLiteComponent.mFactoryTranslateTrackerSessionTranslateTrackerListenerInstance as CameraManagerFactoryAdapter?
            if (trackerSessionFactory == null) {
                val providerImpl = TranslateCameraLiteProviderImpl(cameraLiteComponent, 2, 12)
                trackerSessionFactory = CameraManagerFactoryAdapter(providerImpl, 2)
                cameraLiteComponent.mFactoryTranslateTrackerSessionTranslateTrackerListenerInstance =
                    trackerSessionFactory
            }
            cameraLiteView.trackerSessionFactory = trackerSessionFactory
            cameraLiteView.translateLangValidator = cameraLiteComponent.cacheJavaxInjectNamedValueTRANSLATETRANSLATORLANGVALIDATORLangChooserValidator()
            cameraLiteView.translateLangRepository = cameraLiteComponent.cacheJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepository()

            // The update verifier slot holds a CredentialManagerImpl built on the context with
            // false.
            var mRealtimeOcrUpdateVerifierInstance =
                cameraLiteComponent.mRealtimeOcrUpdateVerifierInstance as CredentialManagerImpl?
            if (mRealtimeOcrUpdateVerifierInstance == null) {
                val context = cameraLiteComponent.cacheContext()
                mRealtimeOcrUpdateVerifierInstance = CredentialManagerImpl(context, false)
                cameraLiteComponent.mRealtimeOcrUpdateVerifierInstance = mRealtimeOcrUpdateVerifierInstance
            }
            cameraLiteView.componentUpdateVerifier = mRealtimeOcrUpdateVerifierInstance
            // The view's offline provider is the one that deactivate later casts and destroys.
            cameraLiteView.translateOfflineProvider = cameraLiteComponent.cacheTranslateOfflineProvider()

            var mTranslateThemeProviderInstance =
                cameraLiteComponent.mTranslateThemeProviderInstance as TranslateThemeProviderImpl?
            if (mTranslateThemeProviderInstance == null) {
                mTranslateThemeProviderInstance = TranslateThemeProviderImpl()
                cameraLiteComponent.mTranslateThemeProviderInstance = mTranslateThemeProviderInstance
            }
            cameraLiteView.translateThemeProvider = mTranslateThemeProviderInstance
            // These casts assume the component holds the bottom space provider and viewfinder
            // controller passed in at construction.
            cameraLiteView.rootViewBottomSpaceProvider = cameraLiteComponent.mRootViewBottomSpaceProvider as RootViewBottomSpaceProvider
            cameraLiteView.smartCameraViewfinderController = cameraLiteComponent.mViewfinderController as SmartCameraViewfinderController

            // The language select repository starts as an in-memory cache built with argument 1.
            var mLanguageSelectRepositoryInstance =
                cameraLiteComponent.mLanguageSelectRepositoryInstance as DataStoreInMemoryCache<*>?
            if (mLanguageSelectRepositoryInstance == null) {
                mLanguageSelectRepositoryInstance = DataStoreInMemoryCache(1)
                cameraLiteComponent.mLanguageSelectRepositoryInstance = mLanguageSelectRepositoryInstance
            }
            cameraLiteView.languageSelectRepository = mLanguageSelectRepositoryInstance

            // Storing the layout on the controller makes a later call for the same controller skip
            // the wiring block.
            impl.containerView = layout
            containerView = layout
        }
        // The listener does nothing on attach and removes itself on the first detach, so it does
        // not stay registered on the container.
        containerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
            }
        })
        // The returned view is the stored container, whether it was built in this call or found on
        // the controller.
        return containerView
    }

    /**
     * It must run before getView, because it sets the lateinit facade and viewfinder controller
     * that getView reads.
     */
    override fun initialize(componentsRequester: ModeDependencies) {

        cameraUiFacade = componentsRequester.cameraUiFacade
        // The bottom space provider gets the camera UI facade as its promo.
        rootViewBottomSpaceProvider.promo = cameraUiFacade
        smartCameraViewfinderController = componentsRequester.viewfinderController

        // Camera switch, flash and zoom are all marked unsupported while this mode is set up.
        with(componentsRequester.cameraControlsProvider) {
            switchCameraButtonView.setSupported(false)
            flashButtonView.setSupported(false)
            zoomButtonView.setSupported(false)
        }

        // Set up the shared HTTP client once for the translator modules
        if (!SharedOkHttpClientProvider.INSTANCE.isInitialized()) {
            // The lock is taken on SharedOkHttpClientProvider.instance, and the client field is
            // checked again inside it.
            synchronized(SharedOkHttpClientProvider.instance) {
                // If a client is already stored, this throws IllegalStateException instead of
                // replacing it.
                if (SharedOkHttpClientProvider.sharedOkHttpClient != null) {
                    throw IllegalStateException("Shared client already initialized and cannot be modified")
                }
                // Without this step the shared provider has no client for the translator modules
                // to use.
                SharedOkHttpClientProvider.sharedOkHttpClient = OkHttpClient.Builder().build()
            }
        }
    }

    /**
     * The host's capture button controller is handed to the wrapper, and the wrapper then
     * refreshes its loading state with that controller in place.
     */
    override fun onCaptureButtonInitialized(smartCameraButtonController: SmartCameraCaptureButtonController) {
        captureButtonWrapper.captureButtonController = smartCameraButtonController
        captureButtonWrapper.updateLoadingState()
    }

    /**
     * Only SearchByBitmapAction is handled; every other action and the isLast flag are ignored.
     */
    override fun onModeAction(modeAction: ModeAction, isLast: Boolean) {
        if (modeAction is SearchByBitmapAction) {
            viewController?.run {
                val image = modeAction.image
                val cameraView: CameraBaseViewAbs = cameraLiteView
                // The search is queued on the view's readyHandler instead of being called at once,
                // and the image is captured in the closure.
                cameraView.readyHandler.postAction { cameraView.searchByBitmapImage(image) }
            }
        }

    }

    /**
     * It works like addCameraListener: nothing happens when no view controller exists.
     */
    override fun removeCameraListener(cameraListener: CameraListener) {
        viewController?.cameraLiteView?.listeners?.removeObserver(cameraListener)
    }

    /**
     * It returns true when the recognition view is shown: the camera view is hidden and the back
     * press goes to the recognition view. It returns false otherwise, or when there is no view
     * controller.
     */
    override fun onBackPressed(): Boolean {
        viewController?.run {
            return if (recognitionShowed) {
                TranslateCameraModeViewControllerImpl.toggleVisibility(cameraLiteView, false)
                ocrRecognitionLiteView.onBackPressed()
                true
            } else {
                false
            }
        }
        // This line is reached only when viewController is null; the run block returns from the
        // function in both of its branches.
        return false
    }

    /**
     * A click is forwarded to the wrapper's listener with the source code 4; with no listener set,
     * the click is ignored.
     */
    override fun onCaptureClicked() {
        captureButtonWrapperFromCamera.listener?.onRealtimeOcrButtonClick(4)
    }

    /**
     * It uses the same rule as onBackPressed: it returns true only after closing a shown
     * recognition view.
     */
    override fun onClose(): Boolean {
        viewController?.run {
            return if (recognitionShowed) {
                TranslateCameraModeViewControllerImpl.toggleVisibility(cameraLiteView, false)
                ocrRecognitionLiteView.onBackPressed()
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * The gallery search is queued on readyHandler with the image URI when a view controller
     * exists.
     */
    override fun onImageReceived(image: SearchImage) {
        viewController?.run {
            val uri = image.uri
            val cameraView: CameraBaseViewAbs = cameraLiteView
            cameraView.readyHandler.postAction { cameraView.searchByGalleryImage(uri) }
        }
        // The gallery event is logged even with no view controller; images from other sources are
        // still searched but not logged.
        val fromGallery = image.from === SearchImageFrom.GALLERY
        if (fromGallery)
            smartcameraLogger.reportEvent("IMAGE_SEARCH_GALLERY_SMART")
    }

}
