package com.yandex.browser


import com.yandex.browser.speech.alice.cloud.full.AliceCloudOpenFullController
import com.yandex.browser.speech.alice.cloud.AliceCloudUriHandler
import com.yandex.div.lottie.DivLottieLogger
import com.yandex.yatagan.Lazy
import com.yandex.alice.`SpotterConsts$Models`
import com.yandex.browser.speech.alice.cloud.di.`AliceCloudModule$Companion`
import android.app.Application
import android.service.voice.VoiceInteractionSession
import android.view.ContextThemeWrapper
import android.view.Window

import androidx.pdf.content.SelectionBoundary

import coil.util._Collections

import com.yandex.alice.AliceHost
import com.yandex.alice.SpotterConsts
import com.yandex.alice.SpotterModel
import com.yandex.alice.cloud.player.AliceCloudPlayerControllerFactory
import com.yandex.alice.io.IOSdk
import com.yandex.alice.model.Div2Content
import com.yandex.alice.ui.cloud2.div.AliceCloud2DivActionHandler
import com.yandex.alice.ui.cloud2.div.AliceCloud2LegacyDivActionHandler
import com.yandex.android.geo.PrefsProvider
import com.yandex.browser.accessibility.AccessibilityManagerControllerStub
import com.yandex.browser.alice.AliceDivLottieExtensionHandlerFactory
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.Features
import com.yandex.browser.di.ActivityProductSpecificModule
import com.yandex.browser.di.`DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.alice.web.AliceWebUriHelper
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.net.ChromiumUrlFetcherFactory
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.pip.BooleanPreferenceChangeListener
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.root.AliceCloud2LockedScreenController
import com.yandex.browser.speech.alice.cloud.AliceCloudControllerCommonDelegate
import com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder
import com.yandex.browser.speech.alice.cloud.AliceCloudIntentHandler
import com.yandex.browser.speech.alice.cloud.AliceCloudMinimumContentControllerImpl
import com.yandex.browser.speech.alice.cloud.AliceCloudUriHandlerWrapper
import com.yandex.browser.speech.alice.cloud.AliceCloudVisibilityControllerCommonDelegate
import com.yandex.browser.speech.alice.cloud.SearchAppAliceCloudLogger
import com.yandex.browser.speech.alice.cloud.di.AliceCloudComponent
import com.yandex.browser.speech.alice.cloud.di.`AliceCloudModule$Companion` as AliceCloudModule
import com.yandex.browser.speech.alice.cloud.di.`AliceCloudModule$Companion$$ExternalSyntheticLambda0`
import com.yandex.browser.speech.alice.cloud.full.AliceCloudOpenFullControllerSeamless
import com.yandex.browser.speech.alice.cloud.full.AliceCloudOpenFullStrategy
import com.yandex.browser.speech.alice.cloud.music.AliceCloudPlayerBootstrapper
import com.yandex.browser.speech.alice.cloud.second.AliceCloud2DirectivesHandler
import com.yandex.browser.speech.alice.cloud.second.AliceCloud2ImageSearchToCloud
import com.yandex.browser.speech.alice.cloud.second.AliceCloud2OpenFullController
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController
import com.yandex.browser.speech.alice.cloud.second.BrickLifecycleControllerFactory
import com.yandex.browser.speech.alice.cloud.second.onboarding.IOOnboardingVocalizer
import com.yandex.browser.speech.alice.directive.ExecuteJsCommandDirectiveHandler
import com.yandex.browser.speech.alice.greetings.AliceAppScreenInfoReporter
import com.yandex.browser.speech.alice.player.MusicBarSwitchFactoryImpl
import com.yandex.browser.standalonecloud.OverrideSendAlarmDirectiveAfterResumeImpl
import com.yandex.browser.standalonecloud.StandaloneCloudMinimumContentController
import com.yandex.browser.standalonecloud.StandaloneCloudPermissionManager
import com.yandex.browser.standalonecloud.StandaloneCloudSessionControllerImpl
import com.yandex.browser.standalonecloud.StandaloneCloudSessionLifecycleOwner
import com.yandex.browser.standalonecloud.VoiceInteractionShownState
import com.yandex.browser.standalonecloud.di.EnterStandaloneCloudActivityComponent
import com.yandex.browser.standalonecloud.permission.StandaloneCloudActivityResultLauncher
import com.yandex.browser.standalonecloud.ui.StandaloneAliceCloud2NavigationBarManager
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.TabMovingDelegate
import com.yandex.div.DivAction
import com.yandex.div.core.Div2Context
import com.yandex.div.core.Div2Logger
import com.yandex.div.core.state.DivPathUtils
import com.yandex.div.legacy.DivContext
import com.yandex.images.ImageManagerImpl
import com.yandex.imagesearch.QrRecognizerFactoryImpl
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.music.StubMusicManager
import com.yandex.browser.speech.alice.cloud.di.`AliceCloudModule$ViewPoolReporter`
import com.yandex.yatagan.Optional

import io.appmetrica.analytics.impl.Ak

import ru.yandex.json.BaseHomeParser
import ru.yandex.searchplugin.alice.AliceCloudGeolocationProvider
import ru.yandex.searchplugin.dialog.AliceLib
import ru.yandex.searchplugin.dialog.AliceRequestParamsProviderImpl
import ru.yandex.searchplugin.dialog.log.AliceDivLogger

/**
 * Per-dialog dependency container for the standalone Alice cloud. Each cacheX getter builds its
 * object on first call, stores it in the matching nullable field and returns that same instance
 * afterwards. Session-wide objects are stored on mSearchAppStandaloneCloudSessionComponent so that
 * other components of the same session share them. No getter takes a lock, so one instance per
 * component holds only while calls do not overlap.
 */
class `Yatagan$YazekaAppMainApplicationComponent$SearchAppStandaloneCloudSessionComponentImpl$StandaloneAliceCloudComponentImpl`(
    val mSearchAppStandaloneCloudSessionComponent: `Yatagan$YazekaAppMainApplicationComponent$SearchAppStandaloneCloudSessionComponentImpl`,
    val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    val mDialogId: AliceHost) : AliceCloudComponent {
  /**
   * Feature flags are read once, when the component is constructed. Toggling a feature later does
   * not change objects this component builds afterwards.
   */
  val mFeaturesSTANDALONE_CLOUD_UNLOCKING_SUPPORT_isEnabled: Boolean =
      Features.STANDALONE_CLOUD_UNLOCKING_SUPPORT.isEnabled()

  val mFeaturesIMAGE_SEARCH_RESULT_TO_CLOUD_isEnabled: Boolean =
      Features.IMAGE_SEARCH_RESULT_TO_CLOUD.isEnabled()

  /**
   * Decides which open-full strategy cacheAliceCloud2OpenFullController wires in: BarrierHolder
   * when false, QrStreamController when true.
   */
  val mFeaturesCORAL_ALICE_getWebAlice: Boolean = Features.CORAL_ALICE.getWebAlice()

  var mAliceCloud2LockedScreenControllerInstance: AliceCloud2LockedScreenController? = null

  var mAliceCloud2ImageSearchToCloudInstance: AliceCloud2ImageSearchToCloud? = null

  var mAliceCloud2OpenFullControllerInstance: AliceCloud2OpenFullController? = null

  var mAliceAppScreenInfoReporterInstance: AliceAppScreenInfoReporter? = null

  var mAliceCloudEngineComponentHolderInstance: AliceCloudEngineComponentHolder? = null

  var mJavaxInjectNamedValueAliceCloudDivLoggerAliceCloudDivLoggerInstance:
      AliceDivLogger? = null

  var mAliceCloudPlayerControllerFactoryInstance: AliceCloudPlayerControllerFactory? = null

  var mStandaloneCloudMinimumContentControllerInstance:
      StandaloneCloudMinimumContentController? = null

  var mExecuteJsCommandDirectiveHandlerInstance: ExecuteJsCommandDirectiveHandler? = null

  var mAliceCloudSecondViewControllerInstance: AliceCloudSecondViewController? = null

  /**
   * Both view getters return the same cached AliceCloudSecondViewController. Calling either one
   * first builds the whole graph under it.
   */
  override fun getAliceCloudViewController(): AliceCloudSecondViewController =
    cacheAliceCloudSecondViewController()

  override fun getCollapsingView(): AliceCloudSecondViewController =
    cacheAliceCloudSecondViewController()

  /**
   * Not cached: every call builds a new wrapper with new provider objects.
   * cacheAliceCloudEngineComponentHolder calls this twice, so the holder and its directives
   * handler get different wrapper instances.
   */
  fun accessAliceCloudUriHandlerWrapper(): AliceCloudUriHandlerWrapper =
      AliceCloudUriHandlerWrapper(
          StandaloneCloudSessionProviderImpl(mSearchAppStandaloneCloudSessionComponent,
              0, 23) as Lazy<AliceCloudUriHandler>,
          StandaloneAliceCloudProviderImpl(this, 0, 24) as Lazy<AliceCloudSecondViewController>,
          StandaloneAliceCloudProviderImpl(this, 3, 24) as Lazy<AliceCloudOpenFullController>)

  /**
   * Not cached: a new factory is built on each call. Every instance wraps the session's cached
   * ContextThemeWrapper, so all of them share that context.
   */
  fun accessVisualContextProvider(): QrRecognizerFactoryImpl =
      QrRecognizerFactoryImpl(mSearchAppStandaloneCloudSessionComponent.cacheContextThemeWrapper(),
          6)

  /**
   * The strategy is picked once, from mFeaturesCORAL_ALICE_getWebAlice, and then stays fixed for
   * the life of this component. The controller also captures the engine holder, so building it
   * first also builds the holder if it is not cached yet.
   */
  fun cacheAliceCloud2OpenFullController(): AliceCloud2OpenFullController {
    var aliceCloud2OpenFullControllerInt: AliceCloud2OpenFullController? =
        this.mAliceCloud2OpenFullControllerInstance
    if (aliceCloud2OpenFullControllerInt == null) {
      aliceCloud2OpenFullControllerInt =
          AliceCloud2OpenFullController(AliceCloudOpenFullControllerSeamless(mYazekaAppMainApplicationComponent.cacheAliceActivityOrVoiceStateDispatcher(),
              StandaloneAliceCloudProviderImpl(this, 0, 24),
              if (mFeaturesCORAL_ALICE_getWebAlice == false)
                  BarrierHolder(mYazekaAppMainApplicationComponent.mApplication,
                      accessVisualContextProvider(), ActivityProductSpecificModule.Companion())
                      as AliceCloudOpenFullStrategy
              else
                  QrStreamController(accessAliceCloudUriHandlerWrapper(),
                      if (mFeaturesCORAL_ALICE_getWebAlice == true)
                          Optional(AliceWebUriHelper(mYazekaAppMainApplicationComponent.cacheExtendedAlicePreferencesImpl()))
                      else
                          Optional.Empty,
                      StandaloneAliceCloudProviderImpl(this, 0, 24)) as
                      AliceCloudOpenFullStrategy, cacheAliceCloudEngineComponentHolder()))
      this.mAliceCloud2OpenFullControllerInstance = aliceCloud2OpenFullControllerInt
    }
    return aliceCloud2OpenFullControllerInt
  }

  /**
   * Builds the engine holder that most other objects here depend on. Session-scoped pieces it
   * needs are created on the session component only when absent and are stored back there, so
   * later lookups reuse them.
   */
  fun cacheAliceCloudEngineComponentHolder(): AliceCloudEngineComponentHolder {
    var aliceCloudEngineComponentHolderInt: AliceCloudEngineComponentHolder? =
        this.mAliceCloudEngineComponentHolderInstance
    if (aliceCloudEngineComponentHolderInt == null) {
      val application: Application = mYazekaAppMainApplicationComponent.mApplication
      val uriHandlerWrapper: AliceCloudUriHandlerWrapper = accessAliceCloudUriHandlerWrapper()
      val directivesHandler =
          AliceCloud2DirectivesHandler(BooleanPreferenceChangeListener(accessAliceCloudUriHandlerWrapper()),
              StandaloneAliceCloudProviderImpl(this, 3, 24) as Lazy<AliceCloudOpenFullController>,
              StandaloneAliceCloudProviderImpl(this, 5, 24) as Lazy<ExecuteJsCommandDirectiveHandler>)
      val playerControllerFactoryOptional = Optional(cacheAliceCloudPlayerControllerFactory())
      // Both return values are ignored. Only what these calls do on first invocation matters, and
      // they run before the holder is constructed.
      mYazekaAppMainApplicationComponent.cacheAliceInternalReportManager()
      mYazekaAppMainApplicationComponent.cacheAliceHistogramBridge()
      val sessionComponent = mSearchAppStandaloneCloudSessionComponent
      var permissionManager: StandaloneCloudPermissionManager? =
          sessionComponent.mStandaloneCloudPermissionManagerInstance
      val session: VoiceInteractionSession = sessionComponent.mSession
      val sessionApplicationComponent = sessionComponent.mYazekaAppMainApplicationComponent
      // The permission manager depends on the start-activity helper and the keyguard unlocker.
      // Those two are made first, in that order, because the unlocker is built over the stored
      // helper.
      if (permissionManager == null) {
        val contextThemeWrapper: ContextThemeWrapper = sessionComponent.cacheContextThemeWrapper()
        var startActivityHelper: TabMovingDelegate? =
            sessionComponent.mStartActivityHelperForSessionInstance
        if (startActivityHelper == null) {
          var shownState: VoiceInteractionShownState? =
              sessionComponent.mVoiceInteractionShownStateInstance
          // The shown state is shared with every later helper built for this session, so it is
          // created only if no earlier step stored one.
          if (shownState == null) {
            shownState = VoiceInteractionShownState(ObservableDelegate(), session)
            sessionComponent.mVoiceInteractionShownStateInstance = shownState
          }
          startActivityHelper = TabMovingDelegate(session, shownState)
          sessionComponent.mStartActivityHelperForSessionInstance = startActivityHelper
        }
        var keyguardUnlocker: DivAction? = sessionComponent.mKeyguardUnlockerInstance
        // The helper was stored just above, so the re-check below finds it and the unlocker wraps
        // that same helper. The inner fallback covers only the case where that field is still
        // empty.
        if (keyguardUnlocker == null) {
          val unlockerApplication: Application = sessionApplicationComponent.mApplication
          var unlockerStartActivityHelper: TabMovingDelegate? =
              sessionComponent.mStartActivityHelperForSessionInstance
          if (unlockerStartActivityHelper == null) {
            var shownState: VoiceInteractionShownState? =
                sessionComponent.mVoiceInteractionShownStateInstance
            if (shownState == null) {
              shownState = VoiceInteractionShownState(ObservableDelegate(), session)
              sessionComponent.mVoiceInteractionShownStateInstance = shownState
            }
            unlockerStartActivityHelper = TabMovingDelegate(session, shownState)
            sessionComponent.mStartActivityHelperForSessionInstance = unlockerStartActivityHelper
          }
          keyguardUnlocker = DivAction(10, unlockerApplication, unlockerStartActivityHelper)
          sessionComponent.mKeyguardUnlockerInstance = keyguardUnlocker
        }
        // A new ReportEventBuilder is made for each consumer. The permission manager and the
        // activity result launcher each get their own builder, but both builders wrap the same
        // shared helper and unlocker.
        val reportEventBuilder = ReportEventBuilder(startActivityHelper, session, keyguardUnlocker)
        permissionManager = StandaloneCloudPermissionManager(contextThemeWrapper,
            reportEventBuilder, sessionComponent.mWindow, sessionComponent.mSession,
            sessionComponent.cacheStandaloneCloudSessionLifecycleOwner())
        sessionComponent.mStandaloneCloudPermissionManagerInstance = permissionManager
      }
      val sessionController: StandaloneCloudSessionControllerImpl =
          sessionComponent.cacheStandaloneCloudSessionControllerImpl()
      var activityResultLauncher: StandaloneCloudActivityResultLauncher? =
          sessionComponent.mStandaloneCloudActivityResultLauncherInstance
      // Same helper, then unlocker, sequence as for the permission manager. If that block already
      // ran, both lookups hit the stored instances and nothing new is created.
      if (activityResultLauncher == null) {
        var startActivityHelper: TabMovingDelegate? =
            sessionComponent.mStartActivityHelperForSessionInstance
        if (startActivityHelper == null) {
          var shownState: VoiceInteractionShownState? =
              sessionComponent.mVoiceInteractionShownStateInstance
          if (shownState == null) {
            shownState = VoiceInteractionShownState(ObservableDelegate(), session)
            sessionComponent.mVoiceInteractionShownStateInstance = shownState
          }
          startActivityHelper = TabMovingDelegate(session, shownState)
          sessionComponent.mStartActivityHelperForSessionInstance = startActivityHelper
        }
        var keyguardUnlocker: DivAction? = sessionComponent.mKeyguardUnlockerInstance
        if (keyguardUnlocker == null) {
          val unlockerApplication: Application = sessionApplicationComponent.mApplication
          var unlockerStartActivityHelper: TabMovingDelegate? =
              sessionComponent.mStartActivityHelperForSessionInstance
          if (unlockerStartActivityHelper == null) {
            var shownState: VoiceInteractionShownState? =
                sessionComponent.mVoiceInteractionShownStateInstance
            if (shownState == null) {
              shownState = VoiceInteractionShownState(ObservableDelegate(), session)
              sessionComponent.mVoiceInteractionShownStateInstance = shownState
            }
            unlockerStartActivityHelper = TabMovingDelegate(session, shownState)
            sessionComponent.mStartActivityHelperForSessionInstance = unlockerStartActivityHelper
          }
          keyguardUnlocker = DivAction(10, unlockerApplication, unlockerStartActivityHelper)
          sessionComponent.mKeyguardUnlockerInstance = keyguardUnlocker
        }
        activityResultLauncher = StandaloneCloudActivityResultLauncher(session,
            ReportEventBuilder(startActivityHelper, session, keyguardUnlocker))
        sessionComponent.mStandaloneCloudActivityResultLauncherInstance = activityResultLauncher
      }
      val darkTheme: DarkTheme = sessionComponent.cacheDarkTheme()
      val div2Content = Div2Content(sessionComponent.mWindow)
      val commonInitPreferences = CommonInitPreferences()
      var overrideSendAlarmDirective: OverrideSendAlarmDirectiveAfterResumeImpl? =
          sessionComponent.mOverrideSendAlarmDirectiveAfterResumeImplInstance
      // Stored on the session component, so every component of this session sees the same override
      // instance and the same callback dispatcher.
      if (overrideSendAlarmDirective == null) {
        val callbackDispatcher: AlertDialogBuilder =
            sessionComponent.cacheStandaloneCloudCallbackDispatcher()
        overrideSendAlarmDirective = OverrideSendAlarmDirectiveAfterResumeImpl(callbackDispatcher)
        sessionComponent.mOverrideSendAlarmDirectiveAfterResumeImplInstance =
            overrideSendAlarmDirective
      }
      val overrideSendAlarmDirectiveOptional = Optional(overrideSendAlarmDirective)
      var geolocationProvider: AliceCloudGeolocationProvider? =
          sessionComponent.mAliceCloudGeolocationProviderInstance
      // The geolocation provider only receives provider objects. Whatever it reads through them is
      // fetched when asked, not while this holder is built.
      if (geolocationProvider == null) {
        geolocationProvider = AliceCloudGeolocationProvider(
            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(sessionApplicationComponent, 88, 0),
            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(sessionApplicationComponent, 89, 0))
        sessionComponent.mAliceCloudGeolocationProviderInstance = geolocationProvider
      }
      // Return values are ignored. Only the effect of calling these before the holder is
      // constructed matters.
      mYazekaAppMainApplicationComponent.cacheIOKitManager()
      listOf<SpotterModel>(`SpotterConsts$Models`.ALICE_MODEL, `SpotterConsts$Models`.YANDEX_MODEL)
      mYazekaAppMainApplicationComponent.cacheSpeechKitInitializerImpl()
      // Arguments are passed by position, so their order must match the constructor's parameter
      // order.
      aliceCloudEngineComponentHolderInt =
          AliceCloudEngineComponentHolder(application, uriHandlerWrapper, directivesHandler,
              playerControllerFactoryOptional, permissionManager, sessionController,
              activityResultLauncher, darkTheme, div2Content, mDialogId, commonInitPreferences,
              overrideSendAlarmDirectiveOptional, geolocationProvider)
      this.mAliceCloudEngineComponentHolderInstance = aliceCloudEngineComponentHolderInt
    }
    return aliceCloudEngineComponentHolderInt
  }

  /**
   * The Div2Logger comes from the AliceLib singleton's configuration. If that logger is not a
   * Div2Logger, the cast throws ClassCastException.
   */
  fun cacheJavaxInjectNamedValueAliceCloudDivLoggerAliceCloudDivLogger(): AliceDivLogger {
    var aliceCloudDivLoggerAliceCloudDivLogger: AliceDivLogger? =
        this.mJavaxInjectNamedValueAliceCloudDivLoggerAliceCloudDivLoggerInstance
    if (aliceCloudDivLoggerAliceCloudDivLogger == null) {
      val application: Application = mYazekaAppMainApplicationComponent.mApplication
      aliceCloudDivLoggerAliceCloudDivLogger =
          AliceDivLogger(application,
              AliceLib.getInstance(application).mConfiguration.mDiv2Logger as Div2Logger,
              StandaloneAliceCloudProviderImpl(this, 0, 24))
      this.mJavaxInjectNamedValueAliceCloudDivLoggerAliceCloudDivLoggerInstance =
          aliceCloudDivLoggerAliceCloudDivLogger
    }
    return aliceCloudDivLoggerAliceCloudDivLogger
  }

  /**
   * The player factory is bound to the session lifecycle registry, so players it creates follow
   * the standalone session's lifecycle and not any activity's.
   */
  fun cacheAliceCloudPlayerControllerFactory(): AliceCloudPlayerControllerFactory {
    var aliceCloudPlayerControllerFactoryInt: AliceCloudPlayerControllerFactory? =
        this.mAliceCloudPlayerControllerFactoryInstance
    if (aliceCloudPlayerControllerFactoryInt == null) {
      val musicManager: StubMusicManager = mYazekaAppMainApplicationComponent.cacheMusicManager()
      aliceCloudPlayerControllerFactoryInt =
          AliceCloudPlayerControllerFactory(musicManager,
              accessVisualContextProvider().context,
              mSearchAppStandaloneCloudSessionComponent.cacheStandaloneCloudSessionLifecycleOwner().lifecycleRegistry)
      this.mAliceCloudPlayerControllerFactoryInstance = aliceCloudPlayerControllerFactoryInt
    }
    return aliceCloudPlayerControllerFactoryInt
  }

  /**
   * Wraps AliceCloudMinimumContentControllerImpl. The same cached instance is passed to the common
   * delegate and to the player bootstrapper, so both see one shared state.
   */
  fun cacheStandaloneCloudMinimumContentController(): StandaloneCloudMinimumContentController {
    var standaloneCloudMinimumContentControllerInt: StandaloneCloudMinimumContentController? =
        this.mStandaloneCloudMinimumContentControllerInstance
    if (standaloneCloudMinimumContentControllerInt == null) {
      standaloneCloudMinimumContentControllerInt =
          StandaloneCloudMinimumContentController(AliceCloudMinimumContentControllerImpl(StandaloneAliceCloudProviderImpl(this,
              0, 24)))
      this.mStandaloneCloudMinimumContentControllerInstance =
          standaloneCloudMinimumContentControllerInt
    }
    return standaloneCloudMinimumContentControllerInt
  }

  /**
   * Builds the second-view controller and everything under it. The engine holder is requested
   * first, so every later call to cacheAliceCloudEngineComponentHolder in this method returns the
   * same instance.
   */
  fun cacheAliceCloudSecondViewController(): AliceCloudSecondViewController {
    var aliceCloudSecondViewControllerInt: AliceCloudSecondViewController? =
        this.mAliceCloudSecondViewControllerInstance
    if (aliceCloudSecondViewControllerInt == null) {
      val visualContextProvider: QrRecognizerFactoryImpl = accessVisualContextProvider()
      val engineComponentHolder: AliceCloudEngineComponentHolder =
          cacheAliceCloudEngineComponentHolder()
      val sessionComponent = mSearchAppStandaloneCloudSessionComponent
      val lifecycleOwner: StandaloneCloudSessionLifecycleOwner =
          sessionComponent.cacheStandaloneCloudSessionLifecycleOwner()
      val window: Window = sessionComponent.mWindow
      val applicationComponent = mYazekaAppMainApplicationComponent
      val application: Application = applicationComponent.mApplication
      val mainApplication: Application = applicationComponent.mApplication
      val contextThemeWrapper: ContextThemeWrapper = sessionComponent.cacheContextThemeWrapper()
      val reporter: Ak = _Collections.getReporter(mainApplication)
      val metrica = `AliceCloudModule$ViewPoolReporter`(reporter)
      // The Div2 and legacy div action handlers take the same two providers. They differ only in
      // the last argument passed to the lambda.
      val divActionHandler = AliceCloud2DivActionHandler(
          `AliceCloudModule$Companion$$ExternalSyntheticLambda0`(
              StandaloneAliceCloudProviderImpl(this, 4, 24),
              StandaloneAliceCloudProviderImpl(this, 1, 24), 0), 0)
      // The container provider is shared per session. The second lookup for the intent handler
      // finds the instance stored here.
      var containerProvider: Barrier? = sessionComponent.mStandaloneCloudContainerProviderInstance
      if (containerProvider == null) {
        containerProvider = Barrier(window)
        sessionComponent.mStandaloneCloudContainerProviderInstance = containerProvider
      }
      val divPathUtils = DivPathUtils(
          `DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`(containerProvider,
              16))
      val divLogger: AliceDivLogger = cacheJavaxInjectNamedValueAliceCloudDivLoggerAliceCloudDivLogger()
      val urlFetcherFactory: ChromiumUrlFetcherFactory =
          applicationComponent.cacheChromiumUrlFetcherFactory()
      val coroutineDispatchers: ApplicationCoroutineDispatchersImpl =
          applicationComponent.cacheApplicationCoroutineDispatchersImpl()
      val lottieExtensionHandlerFactoryOptional = Optional(AliceDivLottieExtensionHandlerFactory(
          UpdatedTabFactory(mainApplication, urlFetcherFactory, coroutineDispatchers)))
      val div2Context: Div2Context = `AliceCloudModule$Companion`.provideDiv2Context(lifecycleOwner,
          application, contextThemeWrapper, metrica, divActionHandler, divPathUtils, divLogger,
          StandaloneAliceCloudProviderImpl(this, 2, 24) as Lazy<DivLottieLogger>,
          lottieExtensionHandlerFactoryOptional,
          if (applicationComponent.mFeaturesDIVKIT_RUNTIME_ERRORS_REPORTING_FEATURE_isEnabled)
              Optional(`Yatagan$YazekaAppMainApplicationComponent$DivErrorsReporterFactoryImpl`(applicationComponent,
                  0)) else Optional.Empty,
          `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(applicationComponent, 21, 0))
      val divContext: DivContext = `AliceCloudModule$Companion`.provideDivContext(mainApplication,
          sessionComponent.cacheContextThemeWrapper(),
          AliceCloud2LegacyDivActionHandler(
              `AliceCloudModule$Companion$$ExternalSyntheticLambda0`(
                  StandaloneAliceCloudProviderImpl(this, 4, 24),
                  StandaloneAliceCloudProviderImpl(this, 1, 24), 1), 0),
          cacheJavaxInjectNamedValueAliceCloudDivLoggerAliceCloudDivLogger(),
          `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(applicationComponent, 21, 0))
      val activityComponentCompanion = EnterStandaloneCloudActivityComponent.Companion()
      AliceCloudIntentHandler.DEFAULT_ALICE_STATE
      val intentEngineComponentHolder = cacheAliceCloudEngineComponentHolder()
      // The image-search bridge is built and cached only while the feature flag is on. With the
      // flag off nothing is created and the intent handler gets Optional.Empty.
      val imageSearchToCloudOptional = if (mFeaturesIMAGE_SEARCH_RESULT_TO_CLOUD_isEnabled) {
        var imageSearchToCloud: AliceCloud2ImageSearchToCloud? =
            this.mAliceCloud2ImageSearchToCloudInstance
        if (imageSearchToCloud == null) {
          imageSearchToCloud = AliceCloud2ImageSearchToCloud(cacheAliceCloudEngineComponentHolder())
          this.mAliceCloud2ImageSearchToCloudInstance = imageSearchToCloud
        }
        Optional(imageSearchToCloud)
      } else Optional.Empty
      val intentHandler = AliceCloudIntentHandler(intentEngineComponentHolder,
          imageSearchToCloudOptional)
      var intentContainerProvider: Barrier? =
          sessionComponent.mStandaloneCloudContainerProviderInstance
      if (intentContainerProvider == null) {
        intentContainerProvider = Barrier(window)
        sessionComponent.mStandaloneCloudContainerProviderInstance = intentContainerProvider
      }
      val imageManager: ImageManagerImpl = applicationComponent.cacheImageManager()
      // This field is normally set already, because building the engine holder stores the launcher
      // on the session component. The fallback repeats the same construction in case it is still
      // empty.
      var activityResultLauncher: StandaloneCloudActivityResultLauncher? =
          sessionComponent.mStandaloneCloudActivityResultLauncherInstance
      if (activityResultLauncher == null) {
        val session: VoiceInteractionSession = sessionComponent.mSession
        var startActivityHelper: TabMovingDelegate? =
            sessionComponent.mStartActivityHelperForSessionInstance
        if (startActivityHelper == null) {
          var shownState: VoiceInteractionShownState? =
              sessionComponent.mVoiceInteractionShownStateInstance
          if (shownState == null) {
            shownState = VoiceInteractionShownState(ObservableDelegate(), session)
            sessionComponent.mVoiceInteractionShownStateInstance = shownState
          }
          startActivityHelper = TabMovingDelegate(session, shownState)
          sessionComponent.mStartActivityHelperForSessionInstance = startActivityHelper
        }
        var keyguardUnlocker: DivAction? = sessionComponent.mKeyguardUnlockerInstance
        if (keyguardUnlocker == null) {
          val unlockerApplication: Application =
              sessionComponent.mYazekaAppMainApplicationComponent.mApplication
          var unlockerStartActivityHelper: TabMovingDelegate? =
              sessionComponent.mStartActivityHelperForSessionInstance
          if (unlockerStartActivityHelper == null) {
            var shownState: VoiceInteractionShownState? =
                sessionComponent.mVoiceInteractionShownStateInstance
            if (shownState == null) {
              shownState = VoiceInteractionShownState(ObservableDelegate(), session)
              sessionComponent.mVoiceInteractionShownStateInstance = shownState
            }
            unlockerStartActivityHelper = TabMovingDelegate(session, shownState)
            sessionComponent.mStartActivityHelperForSessionInstance = unlockerStartActivityHelper
          }
          keyguardUnlocker = DivAction(10, unlockerApplication, unlockerStartActivityHelper)
          sessionComponent.mKeyguardUnlockerInstance = keyguardUnlocker
        }
        activityResultLauncher = StandaloneCloudActivityResultLauncher(session,
            ReportEventBuilder(startActivityHelper, session, keyguardUnlocker))
        sessionComponent.mStandaloneCloudActivityResultLauncherInstance = activityResultLauncher
      }
      val clidProviderHolder =
          ClidProviderHolder(StandaloneAliceCloudProviderImpl(this, 3, 24))
      val visibilityControllerDelegate: AliceCloudVisibilityControllerCommonDelegate =
          sessionComponent.cacheAliceCloudVisibilityControllerCommonDelegate()
      val pushTokenHistograms = PushTokenHistograms(visibilityControllerDelegate, 18)
      // Cached on this component, not on the session, so each dialog component gets its own
      // reporter.
      var screenInfoReporter: AliceAppScreenInfoReporter? = this.mAliceAppScreenInfoReporterInstance
      if (screenInfoReporter == null) {
        screenInfoReporter = AliceAppScreenInfoReporter(
            StandaloneAliceCloudProviderImpl(this, 1, 24) as Lazy<AliceCloudEngineComponentHolder>,
            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(applicationComponent, 84, 0))
        this.mAliceAppScreenInfoReporterInstance = screenInfoReporter
      }
      // Pulls in the open-full controller and the minimum content controller. This may build both
      // on the spot if they are not cached yet.
      val controllerCommonDelegate = AliceCloudControllerCommonDelegate(
          StandaloneAliceCloudProviderImpl(this, 0, 24),
          Optional(screenInfoReporter), cacheAliceCloudEngineComponentHolder(),
          SearchAppAliceCloudLogger(), applicationComponent.cacheStandaloneCloudScreenResolver(),
          cacheAliceCloud2OpenFullController(), EnterStandaloneCloudActivityComponent.Companion(),
          AccessibilityManagerControllerStub(), mDialogId,
          cacheStandaloneCloudMinimumContentController(),
          StandaloneAliceCloudProviderImpl(this, 5, 24))
      val parserApplication: Application = applicationComponent.mApplication
      val parserEngineComponentHolder = cacheAliceCloudEngineComponentHolder()
      val preferencesWrapper = CommonPreferencesWrapperImpl()
      val parserLogger = SearchAppAliceCloudLogger()
      val requestParamsProvider: AliceRequestParamsProviderImpl =
          applicationComponent.cacheAliceRequestParamsProviderImpl()
      val ioSdk: IOSdk = AliceLib.getInstance(applicationComponent.mApplication).ioSDK()
      // The home parser and the locked-screen controller each get their own IOOnboardingVocalizer
      // over the same IOSdk and engine holder.
      val homeParser = BaseHomeParser(parserApplication, parserEngineComponentHolder,
          preferencesWrapper, parserLogger, requestParamsProvider,
          IOOnboardingVocalizer(ioSdk, cacheAliceCloudEngineComponentHolder(), SelectionBoundary(20)))
      // The locked-screen controller exists only when unlocking support is on. Once built it is
      // cached, so later controllers in this component reuse it.
      val lockedScreenControllerOptional = if (mFeaturesSTANDALONE_CLOUD_UNLOCKING_SUPPORT_isEnabled) {
        var lockedScreenController: AliceCloud2LockedScreenController? =
            this.mAliceCloud2LockedScreenControllerInstance
        if (lockedScreenController == null) {
          lockedScreenController = AliceCloud2LockedScreenController(mainApplication,
              StandaloneAliceCloudProviderImpl(this, 0, 24),
              cacheAliceCloudEngineComponentHolder(),
              IOOnboardingVocalizer(AliceLib.getInstance(applicationComponent.mApplication).ioSDK(),
                  cacheAliceCloudEngineComponentHolder(), SelectionBoundary(20)))
          this.mAliceCloud2LockedScreenControllerInstance = lockedScreenController
        }
        Optional(lockedScreenController)
      } else Optional.Empty
      val secondViewLogger = SearchAppAliceCloudLogger()
      var navigationBarManager: StandaloneAliceCloud2NavigationBarManager? =
          sessionComponent.mStandaloneAliceCloud2NavigationBarManagerInstance
      // The navigation bar manager is shared per session and is bound to the session's cached
      // session controller.
      if (navigationBarManager == null) {
        navigationBarManager = StandaloneAliceCloud2NavigationBarManager(
            sessionComponent.cacheStandaloneCloudSessionControllerImpl())
        sessionComponent.mStandaloneAliceCloud2NavigationBarManagerInstance = navigationBarManager
      }
      val navigationBarManagerOptional = Optional(navigationBarManager)
      val callbackDispatcher: AlertDialogBuilder =
          sessionComponent.cacheStandaloneCloudCallbackDispatcher()
      // When the standalone cloud feature is on, this factory and the one given to
      // QrActivityModule are two separate AlertDialogBuilder instances over the same lifecycle
      // owner. When it is off, both use a FabPopupLayout.
      val brickLifecycleControllerFactory: BrickLifecycleControllerFactory =
          if (applicationComponent.mFeaturesSTANDALONE_CLOUD_isEnabled)
              AlertDialogBuilder(sessionComponent.cacheStandaloneCloudSessionLifecycleOwner())
          else FabPopupLayout()
      val playerControllerFactory = cacheAliceCloudPlayerControllerFactory()
      val bootstrapperEngineComponentHolder = cacheAliceCloudEngineComponentHolder()
      val bootstrapperVisualContextProvider = accessVisualContextProvider()
      val musicBarSwitchFactory: MusicBarSwitchFactoryImpl =
          applicationComponent.cacheMusicBarSwitchFactoryImpl()
      val qrActivityModule = QrActivityModule(bootstrapperVisualContextProvider,
          musicBarSwitchFactory,
          if (applicationComponent.mFeaturesSTANDALONE_CLOUD_isEnabled)
              AlertDialogBuilder(sessionComponent.cacheStandaloneCloudSessionLifecycleOwner())
          else FabPopupLayout())
      // The bootstrapper reuses the cached player factory and the minimum content controller, so
      // music playback and the minimum-content state match what the common delegate sees.
      val playerBootstrapperOptional = Optional(AliceCloudPlayerBootstrapper(playerControllerFactory,
          bootstrapperEngineComponentHolder,
          StandaloneAliceCloudProviderImpl(this, 0, 24), qrActivityModule,
          cacheAliceCloudEngineComponentHolder(), cacheStandaloneCloudMinimumContentController()))
      AliceLib.getInstance(mainApplication).applicationComponent
      // Arguments are passed by position, so reordering them breaks the constructor call. The last
      // argument is the session-shared controller, the same one the navigation bar manager wraps.
      aliceCloudSecondViewControllerInt =
          AliceCloudSecondViewController(visualContextProvider, engineComponentHolder,
              div2Context, divContext, activityComponentCompanion, intentHandler,
              intentContainerProvider, imageManager, activityResultLauncher, clidProviderHolder,
              pushTokenHistograms, controllerCommonDelegate, homeParser,
              lockedScreenControllerOptional, secondViewLogger, mDialogId,
              navigationBarManagerOptional, callbackDispatcher, brickLifecycleControllerFactory,
              playerBootstrapperOptional, PrefsProvider(13), MordaStateNotifierImpl(0),
              PaymentKitFactory(0), sessionComponent.cacheStandaloneCloudSessionControllerImpl())
      this.mAliceCloudSecondViewControllerInstance = aliceCloudSecondViewControllerInt
    }
    return aliceCloudSecondViewControllerInt
  }
}
