package com.yandex.browser

import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.impl.PersistentTabInfoFactory
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.tabs.BaseChromiumTabController
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.tabs.turboapps.NavigationDeadlineMeter
import com.yandex.browser.tabs.turboapps.TurboAppReportingDelegateFactory
import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.browser.tabs.turboapps.wow.WowInsideReviews
import com.yandex.browser.turboapps.api.HyperStoreTurboAppMetadataProvider
import com.yandex.yatagan.Optional

/*
 * PDF viewer tab component: it lazily builds and caches the
 * TurboAppTabController, wiring together the collaborators it needs.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`(
  appComponent: `Yatagan$YazekaAppMainApplicationComponent`,
  activityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
) : BaseTabComponent {
  /**
   * The parent components are kept so that app- and activity-scoped bindings are shared with this
   * tab instead of being recreated.
   */
  @JvmField
  val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent` = appComponent

  @JvmField
  val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` = activityComponent

  @JvmField
  var mPdfViewerTabControllerInstance: BaseChromiumTabController? = null

  @JvmField
  var mPersistentTabInfoFactoryInstance: PersistentTabInfoFactory? = null

  /**
   * This cache and mPersistentTabInfoFactoryInstance are separate. They are built with arguments 1
   * and 0 respectively, so one must never be reused for the other.
   */
  @JvmField
  var mStartupParamsOneshotProviderInstance: PersistentTabInfoFactory? = null

  /**
   * The first call builds the controller and stores it. Later calls return the stored one, cast
   * back from the broader BaseChromiumTabController field type. This check-then-build is not
   * synchronized, unlike the activity-scoped instances built below.
   */
  fun getController_4(): TurboAppTabController = when(val result =  mPdfViewerTabControllerInstance) {
      null -> TurboAppTabController(
    activity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
    tabLifecycle = cacheTabLifecycleImpl(),
    autotestsDelegate = mYazekaAppMainApplicationComponent.accessAutotestsDelegate(),
    feature = Features.TURBO_APPS,
    tab = cacheChromiumTab(),
    abroHistograms = mYazekaBrowserMainActivityComponent.cacheAbroHistograms(),
    tabOpenReportManager = mYazekaBrowserMainActivityComponent.cacheTabOpenReportManager(),
    tabModel = mYazekaBrowserMainActivityComponent.cacheBrowserTabModel(),
    contextResponsible = ProviderImpl(this, 4, 15),
    startupParamsOneshotProvider =
        mStartupParamsOneshotProviderInstance ?: PersistentTabInfoFactory(1).also { mStartupParamsOneshotProviderInstance = it },
    userAgentOverrideManager = cacheUserAgentOverrideManagerImpl(),
    turboAppUriModifier = mYazekaBrowserMainActivityComponent.cacheTurboAppUriModifier(),
    foldersTurboAppParamsFolder = accessTabScopedFolder(),
    turboAppInfoBarControllerFactory = mYazekaBrowserMainActivityComponent.cacheShortcutInfoBarControllerFactory(),
    navigationBarSystemState = cacheTurboAppWrapperFactory().wrapper,
    safeIdnTabUrlFactory = mYazekaAppMainApplicationComponent.cacheSafeIdnTabUrlFactory(),
    yandexWindow = mYazekaBrowserMainActivityComponent.cacheYandexWindow(),
    webTabControllerFactory = mYazekaBrowserMainActivityComponent.cacheWebTabControllerFactory(),
    optionalTurboAppTabControllerFactory = mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsTurboappsTurboAppTabControllerFactory(),
    optionalWowController = run {
          val activityComponent = mYazekaBrowserMainActivityComponent
          // Both conditions are read from fields that are already resolved, so this branch never
          // queries Features itself.
          if (activityComponent.mYazekaAppMainApplicationComponent.mFeaturesTURBO_APPS_isEnabled && !activityComponent.mFeaturesTWEAK_SEARCHAPP_CONTROLS_isEnabled) {
            // This byte caches a feature flag in three states. 0 means not read yet, 1 means
            // enabled and 2 means disabled. The flag is read once and stored on the activity
            // component, so later tab components reuse the stored answer.
            if (activityComponent.mFeaturesTURBO_APPS_TITLE_INSIDE_OMNIBOX_isEnabled == 0.toByte()) {
              activityComponent.mFeaturesTURBO_APPS_TITLE_INSIDE_OMNIBOX_isEnabled = (if(Features.TURBO_APPS_TITLE_INSIDE_OMNIBOX.isEnabled) 1 else 2).toByte()
            }

            // When the title-inside-omnibox flag is on, no WowController is supplied. It is only
            // created when TURBO_APPS is on, the search-app tweak is off and this flag is off.
            when(activityComponent.mFeaturesTURBO_APPS_TITLE_INSIDE_OMNIBOX_isEnabled) {
              1.toByte() -> Optional.Empty
              else -> Optional(activityComponent.cacheWowController())
            }
          }
          else
            Optional.Empty
    },
    fullscreenController = mYazekaBrowserMainActivityComponent.cacheFullscreenController(),
    splashDataProvider = mYazekaBrowserMainActivityComponent.cacheTurboAppSplashDataProvider(),
    deadlineMeter = run {
          val activityComponent = mYazekaBrowserMainActivityComponent
          // Double-checked lazy init: the field holds an UninitializedLock until the instance is created.
          val lock = activityComponent.mNavigationDeadlineMeterInstance
          // Double-checked init. The field starts out holding its own UninitializedLock, which
          // also serves as the monitor. Once an instance replaces it, reads skip synchronization
          // entirely.
          val instance = if (lock is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
            synchronized(lock) {
              var current = activityComponent.mNavigationDeadlineMeterInstance
              // Check again inside the lock. Another thread may have stored the instance between
              // the first read and acquiring the monitor. Without this check, two meters could be
              // created.
              if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                current = NavigationDeadlineMeter(activityComponent.mYazekaAppMainApplicationComponent.cacheSystemTimeProvider(), Features.TURBO_APPS)
                // Storing the instance overwrites the lock, so every later caller takes the fast
                // path above.
                activityComponent.mNavigationDeadlineMeterInstance = current
              }
              current
            }
          } else lock
          // The field holds either the lock or the instance. By this point it can only be the
          // instance, so the cast is expected to succeed.
          instance as NavigationDeadlineMeter
    },
    reportingDelegateFactory = run {
          val activityComponent = mYazekaBrowserMainActivityComponent
          val lock = activityComponent.mTurboAppReportingDelegateFactoryInstance
          val instance = if (lock is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
            synchronized(lock) {
              var current = activityComponent.mTurboAppReportingDelegateFactoryInstance
              if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                current = TurboAppReportingDelegateFactory(
                  activityComponent.mYazekaAppMainApplicationComponent.cacheSystemTimeProvider(),
                  activityComponent.cachePhoneRenderViewVisibilityController(),
                )
                activityComponent.mTurboAppReportingDelegateFactoryInstance = current
              }
              current
            }
          } else lock
          instance as TurboAppReportingDelegateFactory
    },
    findInPageController = mYazekaBrowserMainActivityComponent.cacheCustoFindInPageController(),
    inlineAppProvider = ProviderImpl(mYazekaBrowserMainActivityComponent, 37, 12),
    turboAppSessionnessRegistrar = mYazekaAppMainApplicationComponent.accessSessionnessController(),
    activityCallbackDispatcher = mYazekaBrowserMainActivityComponent.cacheActivityCallbackDispatcher(),
    aliceActivationController = mYazekaBrowserMainActivityComponent.cacheAliceActivationController(),
    contextMenuControllerFactory = mYazekaBrowserMainActivityComponent.cacheWebContextMenuControllerFactory(),
    turboAppMetadataProvider = run {
          val activityComponent = mYazekaBrowserMainActivityComponent
          val lock = activityComponent.mHyperStoreTurboAppMetadataProviderInstance
          val instance = if (lock is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
            synchronized(lock) {
              var current = activityComponent.mHyperStoreTurboAppMetadataProviderInstance
              if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                current = HyperStoreTurboAppMetadataProvider(
                  activityComponent.mYazekaAppMainApplicationComponent.cacheUrlLoaderFactoryImpl(),
                  activityComponent.cacheActivityCallbackDispatcher(),
                )
                activityComponent.mHyperStoreTurboAppMetadataProviderInstance = current
              }
              current
            }
          } else lock
          instance as HyperStoreTurboAppMetadataProvider
    },
    optionalTurboAppReviews = when(mYazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent.mFeaturesTURBO_APPS_isEnabled) {
          false -> Optional.Empty
          else -> {
            val activityComponent = mYazekaBrowserMainActivityComponent
            val lock = activityComponent.mWowInsideReviewsInstance
            val instance = if (lock is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
              synchronized(lock) {
                var current = activityComponent.mWowInsideReviewsInstance
                if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                  current = WowInsideReviews()
                  activityComponent.mWowInsideReviewsInstance = current
                }
                current
              }
            } else lock
            Optional(instance as WowInsideReviews)
          }
    },
    statsDataProvider = ProviderImpl(mYazekaBrowserMainActivityComponent, 41, 12),
    eventsMonitorsFactory = mYazekaBrowserMainActivityComponent.cacheTurboAppEventsMonitorsFactory(),
    shareDelegate = mYazekaBrowserMainActivityComponent.cacheDefaultAndroidShareDelegate(),
    persistentTabInfo = (mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also { mPersistentTabInfoFactoryInstance = it }).persistentTabInfo as TabArguments,
    accessibilityManagerController = mYazekaBrowserMainActivityComponent.accessAccessibilityManagerController(),
    iconStorageGroup = cacheTabScopedGroupImpl(),
    tabStatesFactory = mYazekaAppMainApplicationComponent.accessTabStatesFactory()
  ).also { mPdfViewerTabControllerInstance = it }
      else -> result as TurboAppTabController
  }
}
