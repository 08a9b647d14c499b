/*
 * Builds the objects an image-search fragment screen uses, each on first request, and caches them
 * in untyped fields for reuse. The two vals mTelemetry and mAccountInfoProvider are cast to
 * ImageSearchConfiguration and ImageSearchFragment wherever they are read, and they supply the
 * settings, flags, parameters, activity and root view. Each cache method reads one Any? field,
 * builds its object when the field is null, stores it and returns it. Those methods call each
 * other, so one call can fill several fields. switch$$access maps integer codes to bindings,
 * either cached objects or new ones. Anything that reads views needs the fragment's view to exist
 * first.
 */
package ru.yandex.searchplugin.dialog

import com.yandex.alicekit.core.experiments.ExperimentConfig
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.media3.extractor.mp4.BoxParser.StriData

import com.google.crypto.tink.`Registry$1`
import kotlin.random.`Random$$ExternalSyntheticBUOutline0`
import com.google.mlkit.common.internal.zzfApp as zzf
import com.evraro.cookies.get
import com.yandex.alice.AliceAccessibilityController
import com.yandex.alice.AliceAccountInfoProvider
import com.yandex.alice.AliceOAuthTokenProvider
import com.yandex.alice.AliceDebugConfig
import com.yandex.alice.AliceRequestParamsProvider
import com.yandex.alice.AliceUniproxyConfig
import com.yandex.alice.AliceUriHandler
import com.yandex.alice.`AppConfig$DefaultAppConfig` as DefaultAppConfig
import com.yandex.alice.DialogInfoProvider
import com.yandex.imagesearch.ImageSearchConfiguration
import com.yandex.alice.SpotterConfig
import com.yandex.alice.`SpotterConsts$Models` as Models
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alicekit.core.IdentityProvider
import com.yandex.alicekit.core.interfaces.UriHandler
import com.yandex.alicekit.core.location.GeoLocationProvider
import com.yandex.alicekit.core.utils.NullableValue
import com.yandex.browser.alice.AliceDivLottieExtensionHandlerFactory
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.speech.alice.AliceParentActivityStateImpl
import com.yandex.browser.speech.alice.report.AliceInternalReportManager
import com.yandex.browser.standalonecloud.StandaloneCloudVisibilityImpl
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.tabs.nativeui.SwipeTabMap
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.clid.ClidIntentReporter
import com.yandex.div.core.Div2Logger
import com.yandex.div.legacy.DivAutoLogger
import com.yandex.div.state.DivStateStorage
import com.yandex.div.svg.SvgDecoder
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl` as ProviderImpl
import com.yandex.images.EmptyImageCache
import com.yandex.images.ImageCache
import com.yandex.images.ImageHandlerManagerImpl
import com.yandex.images.ImageManagerImpl
import com.yandex.images.ImageSaver
import com.yandex.images.`ImagesLib$ImageManagerProvider` as ImageManagerProvider
import com.yandex.images.ImagesLogger
import com.yandex.images.SimpleNetImageHandler
import com.yandex.images.SimpleUriImageHandler
import com.yandex.imagesearch.CameraMode
import com.yandex.imagesearch.CameraModeProvider
import com.yandex.imagesearch.ImageSearchController
import com.yandex.imagesearch.ImageSearchFlags
import com.yandex.imagesearch.ImageSearchFragment
import com.yandex.imagesearch.`ImageSearchFragmentModule$$ExternalSyntheticLambda0`
import com.yandex.imagesearch.ImageSearchOkHttpClientFactory
import com.yandex.imagesearch.ImageSearchResult
import com.yandex.imagesearch.SwitchModesViewHolder
import com.yandex.imagesearch.UiStateFactory
import com.yandex.imagesearch.`Yatagan$ImageSearchFragmentComponent`
import com.yandex.imagesearch.components.FlashButton
import com.yandex.imagesearch.crop.ImageSearchCropViewController
import com.yandex.imagesearch.crop.ScannerCropViewController
import com.yandex.imagesearch.externalmode.QrScannerFacadeImpl
import com.yandex.imagesearch.passport.ImageSearchAccountManager
import com.yandex.imagesearch.preview.PreviewStreamController
import com.yandex.imagesearch.qr.QrScannerComponent
import com.yandex.imagesearch.qr.QrResultController
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.imagesearch.qr.ui.QrResourcesProviderSr
import com.yandex.imagesearch.qr.ui.QrResultAdapter
import com.yandex.imagesearch.reporting.ImageSearchInternalLogger
import com.yandex.imagesearch.reporting.ImageSearchLogger
import com.yandex.imagesearch.upload.AliceImageUploader
import com.yandex.imagesearch.upload.ImageUploader
import com.yandex.morda.div2.Div2CardSpec
import com.yandex.music.view.MusicBarSwitchFactory
import com.yandex.onboarding.PopupReset
import com.yandex.pay.NucErrorHandlerImpl
import com.yandex.qrscanner.QrRecognizerReporterStub
import com.yandex.quark.files.QuarkDirsImpl
import com.yandex.voicereader.VoiceReaderManager
import com.yandex.yazeka.R

import okhttp3.FormBody.Builder

import ru.rustore.sdk.pushclient.app.b
import ru.yandex.common.util.NullableProvider
import ru.yandex.searchplugin.dialog.imagesearch.ImageSearchActivityStarter

import yads.CameraViewHolder
import yads.`bl0$$ExternalSyntheticLambda0`
import yads.`vc$$ExternalSyntheticLambda0`
import com.yandex.imagesearch.`Yatagan$ImageSearchFragmentComponent$ImageSearchPreviewComponentImpl$ComponentFactoryImpl`
import com.yandex.imagesearch.`Yatagan$ImageSearchFragmentComponent$UiStateComponentImpl$ComponentFactoryImpl`

class AliceLibConfiguration {

  /**
   * Slot for the camera controls ViewGroup, filled by
   * cacheJavaxInjectNamedValueCameraControlsViewGroup. Each var slot below is read through a cast,
   * so it must be null or hold the type its reader expects, or a ClassCastException is thrown.
   */
  @JvmField var mImageManager: Any? = null
  /**
   * Not read by any method in this class.
   */
  @JvmField var mDebugConfig: Any? = null
  /**
   * Holds the ImageSearchController built for switch$$access code 0.
   */
  @JvmField var mExperimentConfig: Any? = null
  /**
   * Holds the ImageManagerImpl built by cacheImageManager.
   */
  @JvmField var mLogger: Any? = null
  @JvmField var mPreferences: Any? = null
  /**
   * Holds the ImageSearchInternalLogger built by cacheImageSearchInternalLogger.
   */
  @JvmField var mAuthTokenProvider: Any? = null
  @JvmField var mRequestParamsProvider: Any? = null
  /**
   * Holds the UiStateFactory built by cacheUiStateFactory.
   */
  @JvmField var mUriHandler: Any? = null
  /**
   * Holds the host activity cached by cacheActivity.
   */
  @JvmField var mGeoLocationProvider: Any? = null
  @JvmField var mAppDelegate: Any? = null
  /**
   * Holds the ImageSaver built by cacheImageSaver.
   */
  @JvmField var mDivAutoLogger: Any? = null
  /**
   * Holds the CameraViewHolder built by cacheControlsViewHolder.
   */
  @JvmField var mDiv2Logger: Any? = null
  /**
   * Holds the QrResultController built by cacheQrResultController.
   */
  @JvmField var mIdentityProvider: Any? = null
  @JvmField var mHistogramRecorder: Any? = null
  @JvmField var mVoiceReaderManager: Any? = null
  @JvmField var mAdRequestAdditionalParametersProvider: Any? = null
  /**
   * Holds the CameraModeProvider built by cacheCameraModeProvider.
   */
  @JvmField var mDivStateStorage: Any? = null
  @JvmField var mLegacyDivStateCache: Any? = null
  @JvmField var mImageSearchActivityStarter: Any? = null
  @JvmField var mRemindersDeepLinksWrapper: Any? = null
  /**
   * Holds the camera preview TextureView found by cacheTextureView.
   */
  @JvmField var mMusicBarSwitchFactory: Any? = null
  /**
   * Holds the PreviewStreamController chosen by cachePreviewStreamController.
   */
  @JvmField var mDarkThemeProvider: Any? = null
  @JvmField var mAccessibilityController: Any? = null
  /**
   * Holds the help-button controller built by cacheImageSearchHelpController.
   */
  @JvmField var mSpotterConfig: Any? = null
  /**
   * Holds the fragment's root ViewGroup; most view lookups start from it.
   */
  @JvmField var mAppConfig: Any? = null
  /**
   * Holds the activity used as a Context by cacheContext. It is filled separately from the slot
   * used by cacheActivity, so it can be a second reference to the same activity.
   */
  @JvmField var mUniproxyConfig: Any? = null
  /**
   * Holds the AliceImageUploader built for switch$$access code 8.
   */
  @JvmField var mStandaloneCloudVisibility: Any? = null
  /**
   * Holds the camera mode overlay container found for switch$$access code 14.
   */
  @JvmField var mAliceParentActivityState: Any? = null
  /**
   * Holds the single ImageSearchResult shared by the crop controllers (codes 6 and 7) and the
   * uploader (code 8). Whichever case runs first creates it.
   */
  @JvmField var mDivLottieExtensionHandlerFactory: Any? = null
  /**
   * mTelemetry is read as ImageSearchConfiguration, and mAccountInfoProvider as
   * ImageSearchFragment. Every builder depends on these two, and they are set once in each
   * constructor.
   */
  @JvmField val mTelemetry: Any?
  @JvmField val mAccountInfoProvider: Any?
  @JvmField val mSpeechKitLoggerProvider: Any?
  @JvmField val mAuthActivityLauncherProvider: Any?

  constructor(
    argTelemetry: ImageSearchConfiguration,
    argSpeechkitLoggerProvider: ImageSearchFragment,
    argOnboardingSharedPreferencesProviderProvider: NullableValue,
    argOnboardingParentActivityProvider: ReportEventBuilder
  ) {
    // Only the four vals are set here. Every var slot starts null, so every object is built on
    // demand.
    mTelemetry = argTelemetry
    mAccountInfoProvider = argSpeechkitLoggerProvider
    mSpeechKitLoggerProvider = argOnboardingSharedPreferencesProviderProvider
    mAuthActivityLauncherProvider = argOnboardingParentActivityProvider
  }

  /**
   * Fills every slot at construction, so a cache method returns the prefilled value as long as
   * that value passes its cast.
   */
  constructor(
    mImageManager: NullableProvider,
    mDebugConfig: AliceDebugConfig,
    mExperimentConfig: ExperimentConfig,
    mLogger: AliceInternalReportManager,
    mPreferences: DefaultAlicePreferences,
    mAuthTokenProvider: AliceOAuthTokenProvider,
    mRequestParamsProvider: AliceRequestParamsProvider,
    mUriHandler: AliceUriHandler,
    mGeoLocationProvider: GeoLocationProvider,
    mAppDelegate: AliceAppDelegateImpl,
    mDivAutoLogger: DivAutoLogger,
    mDiv2Logger: Div2Logger,
    mIdentityProvider: IdentityProvider,
    mHistogramRecorder: AliceHistogramRecorder,
    mVoiceReaderManager: VoiceReaderManager,
    mAdRequestAdditionalParametersProvider: b,
    mDivStateStorage: DivStateStorage,
    mLegacyDivStateCache: SwipeTabMap,
    mImageSearchActivityStarter: ImageSearchActivityStarter,
    mRemindersDeepLinksWrapper: `AliceLib$RemindersDeepLinksWrapper`,
    mMusicBarSwitchFactory: MusicBarSwitchFactory,
    mDarkThemeProvider: Storage,
    mAccessibilityController: AliceAccessibilityController,
    mSpotterConfig: SpotterConfig,
    mAppConfig: DefaultAppConfig,
    mUniproxyConfig: AliceUniproxyConfig,
    mStandaloneCloudVisibility: StandaloneCloudVisibilityImpl,
    mAliceParentActivityState: AliceParentActivityStateImpl,
    mDivLottieExtensionHandlerFactory: AliceDivLottieExtensionHandlerFactory,
    mOnboardingSharedPreferencesProviderProvider: AliceAccountInfoProvider,
    mOnboardingParentActivityProvider: Models,
    mSpeechKitLoggerProvider: DefaultAppConfig,
    mTelemetry: zzf
  ) {
    // Here this. is needed because each parameter shadows the field with the same name.
    this.mImageManager = mImageManager
    this.mDebugConfig = mDebugConfig
    this.mExperimentConfig = mExperimentConfig
    this.mLogger = mLogger
    this.mPreferences = mPreferences
    this.mAuthTokenProvider = mAuthTokenProvider
    this.mRequestParamsProvider = mRequestParamsProvider
    this.mUriHandler = mUriHandler
    this.mGeoLocationProvider = mGeoLocationProvider
    this.mAppDelegate = mAppDelegate
    this.mDivAutoLogger = mDivAutoLogger
    this.mDiv2Logger = mDiv2Logger
    this.mIdentityProvider = mIdentityProvider
    this.mHistogramRecorder = mHistogramRecorder
    this.mVoiceReaderManager = mVoiceReaderManager
    this.mAdRequestAdditionalParametersProvider = mAdRequestAdditionalParametersProvider
    this.mDivStateStorage = mDivStateStorage
    this.mLegacyDivStateCache = mLegacyDivStateCache
    this.mImageSearchActivityStarter = mImageSearchActivityStarter
    this.mRemindersDeepLinksWrapper = mRemindersDeepLinksWrapper
    this.mMusicBarSwitchFactory = mMusicBarSwitchFactory
    this.mDarkThemeProvider = mDarkThemeProvider
    this.mAccessibilityController = mAccessibilityController
    this.mSpotterConfig = mSpotterConfig
    this.mAppConfig = mAppConfig
    this.mUniproxyConfig = mUniproxyConfig
    this.mStandaloneCloudVisibility = mStandaloneCloudVisibility
    this.mAliceParentActivityState = mAliceParentActivityState
    this.mDivLottieExtensionHandlerFactory = mDivLottieExtensionHandlerFactory
    // These two vals have no parameter with the same name, so they are assigned without this. Each
    // val must be assigned exactly once in every constructor.
    mAccountInfoProvider = mOnboardingSharedPreferencesProviderProvider
    mAuthActivityLauncherProvider = mOnboardingParentActivityProvider
    this.mSpeechKitLoggerProvider = mSpeechKitLoggerProvider
    this.mTelemetry = mTelemetry
  }

  /**
   * Calls requireActivity, which throws IllegalStateException while the fragment is not attached.
   * After the first success the activity is kept.
   */
  fun cacheActivity(): Activity {
    if (mGeoLocationProvider == null) {
      mGeoLocationProvider = (mAccountInfoProvider as ImageSearchFragment).requireActivity()
    }
    return (mGeoLocationProvider as FragmentActivity)
  }

  /**
   * Built once from the fragment parameters and the mode lists held by the Builder made from
   * dialogInfo. Those lists give names and values, and both are searched for each requested mode.
   */
  fun cacheCameraModeProvider(): CameraModeProvider {
    val fragment = mAccountInfoProvider as ImageSearchFragment
    val cached = mDivStateStorage as CameraModeProvider?
    if (cached == null) {
      val context = cacheContext()
      val parametersInternal = fragment.parametersInternal
      val dialogInfo = (mTelemetry as ImageSearchConfiguration).dialogInfo as `Registry$1`?
      val builder = Builder(dialogInfo, fragment.parametersInternal)
      val cameraMode = parametersInternal.mCameraMode
      val captureDescription = parametersInternal.mCaptureDescription
      // Mode switching is turned off when the parameters ask for the "forced" mode, even if
      // switching is enabled.
      val canSwitchModes = parametersInternal.mIsSwitchModesEnabled && cameraMode != "forced"
      val names = builder.names
      // Looks up "photo" in names first and in values only when that fails.
      var photoMode = get("photo", names)
      val values = builder.values
      if (photoMode == null) {
        photoMode = get("photo", values)
      }
      // Falls back to the first known mode when no photo mode is registered.
      val defaultMode = CameraModeProvider.overrideDescription(photoMode ?: names[0] as CameraMode, captureDescription)
      var mode = defaultMode
      val maxImageSide = parametersInternal.mMaxImageSide
      // A max image side overrides any requested mode. For example, maxImageSide 1024 gives
      // CameraMode(1, 1024, "forced", "", description), where description is the capture
      // description or the photo-mode string.
      if (maxImageSide != null) {
        val description = captureDescription ?: context.getString(R.string.mode_photo_description)
        mode = CameraMode(1, maxImageSide, "forced", "", description)
      } else if (cameraMode != null) {
        // "forced" is only valid together with maxImageSide. Without it, the message is passed on
        // and a NullPointerException is thrown.
        if (cameraMode == "forced") {
          `bl0$$ExternalSyntheticLambda0`.`m$1`("requested Forced mode, but no maxImageSide specified")
          throw NullPointerException()
        }
        var requestedMode = get(cameraMode, names)
        // An unknown mode name leaves mode at defaultMode.
        if (requestedMode == null) {
          requestedMode = get(cameraMode, values)
        }
        if (requestedMode != null) {
          mode = CameraModeProvider.overrideDescription(requestedMode, captureDescription)
        }
      }
      // Both the default and the chosen mode are passed, so the provider knows the start mode and
      // the fallback.
      val parser = CameraModeProvider(parametersInternal, names, values, canSwitchModes, defaultMode, mode)
      val cameraType = mode.cameraType
      // Exactly one of these two fields gets the mode: mMordaCardsEventReporter when cameraType is
      // 1, otherwise mHistogramRecorder.
      parser.mMordaCardsEventReporter = if (cameraType == 1) mode else null
      parser.mHistogramRecorder = if (cameraType == 1) null else mode
      mDivStateStorage = parser
      return parser
    }
    return cached
  }

  fun cacheContext(): Context {
    if (mUniproxyConfig == null) {
      mUniproxyConfig = (mAccountInfoProvider as ImageSearchFragment).requireActivity()
    }
    return (mUniproxyConfig as FragmentActivity)
  }

  /**
   * Needs the controls ViewGroup, the camera mode provider and a SwitchModesViewHolder. The
   * repeated cache calls return the same cached objects, but a second Builder is made from the
   * same dialogInfo and parameters.
   */
  fun cacheControlsViewHolder(): CameraViewHolder {
    var holder = mDiv2Logger as CameraViewHolder?
    if (holder == null) {
      val controlsGroup = cacheJavaxInjectNamedValueCameraControlsViewGroup()
      // The first number, 1, matches switch$$access code 1, which returns the fragment parameters.
      val provider = AliceLibConfigurationProviderImpl(this, 1, 5)
      val cameraModeProvider = cacheCameraModeProvider()
      val switchModesViewHolder = SwitchModesViewHolder(
        cacheJavaxInjectNamedValueCameraControlsViewGroup(),
        cacheCameraModeProvider(),
        Builder((mTelemetry as ImageSearchConfiguration).dialogInfo as `Registry$1`?, (mAccountInfoProvider as ImageSearchFragment).parametersInternal),
      )
      holder = CameraViewHolder(
        controlsGroup,
        provider,
        cameraModeProvider,
        switchModesViewHolder,
      )
      mDiv2Logger = holder
    }
    return holder
  }

  /**
   * Built once with the application context. The image cache comes from the configuration, or is
   * an EmptyImageCache when none is set.
   */
  fun cacheImageManager(): ImageManagerImpl {
    var imageManager = mLogger as ImageManagerImpl?
    if (imageManager == null) {
      val context = cacheContext()
      val dialogInfoStub = (mTelemetry as ImageSearchConfiguration).dialogInfoStub as ImageCache?
      val lambda = `ImageSearchFragmentModule$$ExternalSyntheticLambda0`(0)
      val cache: ImageCache = dialogInfoStub ?: EmptyImageCache(0)
      val applicationContext = context.applicationContext
      // Two handlers are registered, network first and then URI. The extra handler list stays
      // empty.
      val handlers = ArrayList<Any>(2)
      val extraHandlers = ArrayList<Any>(1)
      val imagesContext = applicationContext.applicationContext
      handlers.add(SimpleNetImageHandler())
      handlers.add(SimpleUriImageHandler(applicationContext))
      // Sets a static backend, so this first build changes ImagesLogger for the whole process, not
      // just this screen.
      ImagesLogger.sBackend = SvgDecoder()
      val imageHandlerManagerImpl = ImageHandlerManagerImpl(imagesContext)
      imageManager = ImageManagerProvider(imagesContext, imageHandlerManagerImpl, handlers, extraHandlers, null, cache, lambda).get() as ImageManagerImpl
      mLogger = imageManager
    }
    return imageManager
  }

  fun cacheImageSaver(): ImageSaver {
    if (mDivAutoLogger == null) {
      val activity = cacheActivity()
      val imageSaver = ImageSaver(activity)
      mDivAutoLogger = imageSaver
      return imageSaver
    } else {
      return (mDivAutoLogger as ImageSaver)
    }
  }

  /**
   * Needs the content view to exist. The !! throws NullPointerException if the fragment has no
   * view yet.
   */
  fun cacheImageSearchHelpController(): NavigationBarSystemState {
    if (mSpotterConfig == null) {
      val helpButton = cacheJavaxInjectNamedValueContentViewViewGroup()!!.findViewById<View>(R.id.image_search_help_button)
      val telemetry = mTelemetry as ImageSearchConfiguration
      val dialogsStorage = telemetry.dialogsStorage as UriHandler?
      val dialogInfo = telemetry.dialogInfo as `Registry$1`?
      val logger = cacheImageSearchInternalLogger()
      val statusUi = NavigationBarSystemState()
      statusUi.window = helpButton
      statusUi.navBar = dialogsStorage
      statusUi.contrastEnforcer = dialogInfo
      statusUi.windowInsetsController = logger
      val mainLooper = Looper.getMainLooper()
      // The Handler is bound to the main looper, so anything it posts runs on the UI thread.
      statusUi.animator = Handler(mainLooper)
      mSpotterConfig = statusUi
      return statusUi
    } else {
      return mSpotterConfig as NavigationBarSystemState
    }
  }

  fun cacheImageSearchInternalLogger(): ImageSearchInternalLogger {
    if (mAuthTokenProvider == null) {
      // Code 1 again supplies the fragment parameters to the logger.
      mAuthTokenProvider = ImageSearchInternalLogger(cacheContext(), (mTelemetry as ImageSearchConfiguration).backgroundDispatcher as ImageSearchLogger?, AliceLibConfigurationProviderImpl(this, 1, 5))
    }
    return mAuthTokenProvider as ImageSearchInternalLogger
  }

  /**
   * If the root view or the controls view is missing, the !! throws, or null is stored. A stored
   * null means later calls repeat the lookup.
   */
  fun cacheJavaxInjectNamedValueCameraControlsViewGroup(): ViewGroup? {
    var controls: ViewGroup?
    if (mImageManager == null) {
      controls = cacheJavaxInjectNamedValueContentViewViewGroup()
      controls = controls!!.findViewById(R.id.image_search_camera_controls)
      mImageManager = controls
      return mImageManager as ViewGroup?
    } else {
      return mImageManager as ViewGroup?
    }
  }

  /**
   * Reads fragment.view without caching a null for good. Before onCreateView this returns null,
   * and the next call tries again.
   */
  fun cacheJavaxInjectNamedValueContentViewViewGroup(): ViewGroup? {
    if (mAppConfig == null) {
      val contentView = (mAccountInfoProvider as ImageSearchFragment).view as ViewGroup?
      mAppConfig = contentView
      return contentView
    } else {
      return mAppConfig as ViewGroup?
    }
  }

  /**
   * With QR disabled, the shared PreviewStreamController.STUB is used. Otherwise a
   * QrStreamController is wired to the recognizer factory and result adapter from the
   * configuration.
   */
  fun cachePreviewStreamController(): PreviewStreamController {
    val telemetry = mTelemetry as ImageSearchConfiguration
    val cached = mDarkThemeProvider as PreviewStreamController?
    if (cached == null) {
      val infoLoadedCallbacks = telemetry.infoLoadedCallbacks as Div2CardSpec?
      val parametersInternal = (mAccountInfoProvider as ImageSearchFragment).parametersInternal
      val dialogInfoJob = telemetry.dialogInfoJob as QrResultAdapter?
      val controller: PreviewStreamController
      if (!parametersInternal.mIsQrEnabled) {
        controller = PreviewStreamController.STUB
      } else {
        val qrStreamController = QrStreamController()
        qrStreamController.mQrRecognizerFactory = infoLoadedCallbacks
        qrStreamController.mQrResultAdapter = dialogInfoJob
        controller = qrStreamController
      }

      mDarkThemeProvider = controller
      return controller
    }
    return cached
  }

  /**
   * Builds a DialogInfoProvider from the root view, activity, settings, account manager, logger
   * and resources, then asks a QrScannerComponent for the controller, which is cached.
   */
  fun cacheQrResultController(): QrResultController {
    val telemetry = mTelemetry as ImageSearchConfiguration
    val fragment = mAccountInfoProvider as ImageSearchFragment
    val cached = mIdentityProvider as QrResultController?
    if (cached == null) {
      val contentView = cacheJavaxInjectNamedValueContentViewViewGroup()
      val activity = fragment.requireActivity()
      val speechKitLoggerProvider = mSpeechKitLoggerProvider as NullableValue?
      val dialogInfo = telemetry.dialogInfo as `Registry$1`?
      val accountManager = telemetry.dialogsStorageV2 as ImageSearchAccountManager?
      val parser = `AliceLibConfiguration$QrAccountManager`(accountManager)
      val striData = StriData(dialogInfo)
      val impl = QuarkDirsImpl(cacheImageSearchInternalLogger(), 10)
      val parametersInternal = fragment.parametersInternal
      // dialogInfo must not be null here. The redesign flag selects resource variant 0, and
      // variant 1 is used when the flag is off.
      val resourcesProvider = if (dialogInfo!!.getBooleanValue(ImageSearchFlags.QR_SCANNER_REDESIGN_ENABLED)) {
        QrResourcesProviderSr(parametersInternal, 0)
      } else {
        QrResourcesProviderSr(parametersInternal, 1)
      }
      val imageManager = cacheImageManager()
      val dialogInfoProvider = DialogInfoProvider(contentView, activity, speechKitLoggerProvider, telemetry, parser, striData, impl, resourcesProvider, imageManager, fragment.parametersInternal)
      val qrResultController = QrScannerComponent(dialogInfoProvider).getQrResultController()
      mIdentityProvider = qrResultController
      return qrResultController
    }
    return cached
  }

  /**
   * A missing preview view stores null, so the lookup repeats on the next call.
   */
  fun cacheTextureView(): TextureView? {
    var textureView = mMusicBarSwitchFactory as TextureView?
    if (textureView == null) {
      textureView = cacheJavaxInjectNamedValueContentViewViewGroup()!!.findViewById(R.id.camera_preview_texture)
      mMusicBarSwitchFactory = textureView
    }
    return textureView
  }

  /**
   * Codes 1 and 10 give the factory the fragment parameters and a UI-state component factory.
   */
  fun cacheUiStateFactory(): UiStateFactory {
    if (mUriHandler == null) {
      val activity = cacheActivity()
      mUriHandler = UiStateFactory(activity, AliceLibConfigurationProviderImpl(this, 1, 5), AliceLibConfigurationProviderImpl(this, 10, 5))
    }
    return mUriHandler as UiStateFactory
  }

  /**
   * Returns the binding with the given index for the generated providers.
   */
  fun `switch$$access`(typeCode: Int): Any? {
    // Only code 0 and code 8 cache their own result here. Most other codes either delegate to
    // cache methods or build a new object on every call.
    val telemetry = mTelemetry as ImageSearchConfiguration
    val fragment = mAccountInfoProvider as ImageSearchFragment
    when (typeCode) {
      0 -> {
        if (mExperimentConfig == null) {
          // The controller combines the activity, UI-state factory, logger and preview stream
          // controller. Each of these is taken from its cache.
          mExperimentConfig = ImageSearchController(cacheActivity(), cacheUiStateFactory(), cacheImageSearchInternalLogger(), cachePreviewStreamController())

        }
        return mExperimentConfig as ImageSearchController
      }
      1 -> {
        return fragment.parametersInternal
      }
      2 -> {
        return cacheImageSearchInternalLogger()
      }
      3 -> {
        // Chooses the uploader by the appearance's ordinal. Ordinal 0 always uses code 8. Ordinal
        // 1 prefers the uploader from code 9 and falls back to code 8 when that is null. Any other
        // ordinal passes a message on and returns null.
        val appearance = fragment.parametersInternal.mAppearance
        when (appearance.ordinal) {
          0 -> {
            return `switch$$access`(8) as ImageUploader?
          }
          1 -> {
            val uploader = (`switch$$access`(9) as NullableValue).value as ImageUploader?
            if (uploader != null) {
              return uploader
            } else {
              return `switch$$access`(8) as ImageUploader?
            }
          }
          else -> {
            `Random$$ExternalSyntheticBUOutline0`.m(appearance, "Wrong appearance: ")
            return null
          }
        }
      }
      4 -> {
        return cacheUiStateFactory()
      }
      5 -> {
        // Builds the controls holder if needed, then reads the flash mode from its flash button.
        return (cacheControlsViewHolder().flashButton as FlashButton).getCurrentFlashMode()
      }
      6 -> {
        val contentView = cacheJavaxInjectNamedValueContentViewViewGroup()
        // Code 0 makes the provider reach the ImageSearchController. A new crop controller is made
        // on every call, but it shares the cached ImageSearchResult.
        val provider = AliceLibConfigurationProviderImpl(this, 0, 5)
        var imageSearchResult = mDivLottieExtensionHandlerFactory as ImageSearchResult?

        if (imageSearchResult == null) {
          imageSearchResult = ImageSearchResult()
          mDivLottieExtensionHandlerFactory = imageSearchResult

        }
        return ImageSearchCropViewController(contentView, provider, imageSearchResult, fragment.parametersInternal)
      }
      7 -> {
        val contentView = cacheJavaxInjectNamedValueContentViewViewGroup()
        var imageSearchResult = mDivLottieExtensionHandlerFactory as ImageSearchResult?
        if (imageSearchResult == null) {
          imageSearchResult = ImageSearchResult()
          mDivLottieExtensionHandlerFactory = imageSearchResult
        }
        // Like code 6, this makes a new controller on every call around the shared
        // ImageSearchResult, and it also passes the fragment itself.
        return ScannerCropViewController(contentView, imageSearchResult, fragment, fragment.parametersInternal)
      }
      8 -> {
        val cached = mStandaloneCloudVisibility as AliceImageUploader?
        if (cached == null) {
          val cameraModeProvider = cacheCameraModeProvider()
          val parametersInternal = fragment.parametersInternal
          // The uploader uses the camera mode provider, a client factory wrapped in PopupReset,
          // the logger through code 2, the shared result and the image saver.
          val popupReset = PopupReset(parametersInternal, telemetry.dialogUpdateObserver as ImageSearchOkHttpClientFactory?)
          val provider = AliceLibConfigurationProviderImpl(this, 2, 5)
          var imageSearchResult = mDivLottieExtensionHandlerFactory as ImageSearchResult?
          if (imageSearchResult == null) {
            imageSearchResult = ImageSearchResult()
            mDivLottieExtensionHandlerFactory = imageSearchResult
          }
          val uploaderParameters = fragment.parametersInternal
          val imageSaver = cacheImageSaver()
          val uploader = AliceImageUploader(cameraModeProvider, popupReset, provider, imageSearchResult, uploaderParameters, imageSaver)
          mStandaloneCloudVisibility = uploader
          return uploader
        } else {
          return cached
        }
      }
      9 -> {
        // Wraps the uploader from the configuration, which may be null, in a new NullableValue on
        // every call, so code 3 can test it.
        val idProvider = telemetry.idProvider as ImageUploader?
        val nullableValue = NullableValue(idProvider)
        return nullableValue
      }
      10 -> {
        // Codes 10 and 11 return a new factory on each call. Each factory points back to this
        // component so its subcomponents can share these cached objects.
        val factory = `Yatagan$ImageSearchFragmentComponent$UiStateComponentImpl$ComponentFactoryImpl`()
        factory.fImageSearchFragmentComponent = this
        return factory
      }
      11 -> {
        val factory = `Yatagan$ImageSearchFragmentComponent$ImageSearchPreviewComponentImpl$ComponentFactoryImpl`()
        factory.fImageSearchFragmentComponent = this
        return factory
      }
      12 -> {
        return ClidIntentReporter()
      }
      13 -> {
        // The QR controller is cached, but the facade around it is new on each call.
        val qrResultController = cacheQrResultController()
        val infoLoadedCallbacks = telemetry.infoLoadedCallbacks as Div2CardSpec?
        val nullableValue = NullableValue(telemetry.dialogInfoJob as QrResultAdapter?)
        return QrScannerFacadeImpl(qrResultController, infoLoadedCallbacks, nullableValue, QrRecognizerReporterStub.INSTANCE)
      }
      14 -> {
        // Makes sure the controls holder and help controller exist before the view is wired, and
        // caches the overlay container on the first call.
        cacheControlsViewHolder()
        if (mAliceParentActivityState as ViewGroup? == null) {
          mAliceParentActivityState = cacheJavaxInjectNamedValueContentViewViewGroup()!!.findViewById<ViewGroup>(R.id.image_search_camera_mode_overlay_container)

        }
        val controlsBackground = cacheJavaxInjectNamedValueContentViewViewGroup()!!.findViewById<View>(R.id.image_search_camera_controls_background)
        val externalControlsContainer = cacheJavaxInjectNamedValueContentViewViewGroup()!!.findViewById<ViewGroup>(R.id.image_search_camera_external_controls_container)
        cacheImageSearchHelpController()
        fragment.parametersInternal
        // The returned object wraps the controls background view and the number 23.
        return NucErrorHandlerImpl(controlsBackground, 23)
      }
      else -> {
        // Unknown codes pass through this call and return null.
        `vc$$ExternalSyntheticLambda0`.`m$1`()
        return null
      }
    }
  }
}
