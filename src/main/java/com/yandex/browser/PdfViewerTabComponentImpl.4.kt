package com.yandex.browser

import com.google.crypto.tink.`Registry$1`
import com.yandex.alice.DialogSession
import com.yandex.browser.activator.Activator
import com.yandex.browser.config.Features
import com.yandex.browser.config.UpliftFeature
import com.yandex.browser.contextsearch.LongTapSearchSelectionController
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.lib.tab.TabInvariantInfo
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl
import com.yandex.browser.lib.tab.impl.YandexTabImpl
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.tabs.components.tab.TurboAppWrapperFactory
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.tabs.translate.TranslateTabAppProvider
import com.yandex.browser.tabs.turboapps.TurboAppsStoreHelper
import com.yandex.browser.turboapps.TurboAppController
import com.yandex.browser.turboapps.wow.`Yatagan$WowComponent$CachingProviderImpl`
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.music.MusicLogger

// This file shows part of the PdfViewerTabComponentImpl class: the lazily created
// singletons and their cache accessors, which pick their wiring by the class id.
// Members declared elsewhere in the class and used here:
//   fun accessTabInvariantInfo(): TabInvariantInfo
//   fun cacheLongTapReportManager(): JustAdapterDelegate
//   fun cacheLongTapSearchController(): RequestDetailsBuilder
//   fun optOfLongTapOpenAliceController(): Optional
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`(
  @JvmField val `$r8$classId`: Int,
  @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
  @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
) : BaseTabComponent {

  /**
   * Each field below is null until its cache accessor first builds it. After that, the accessor
   * returns the same instance.
   */
  @JvmField
  var mLongTapSearchSelectionControllerInstance: LongTapSearchSelectionController? = null

  // Shared slot: holds either a TranslateTabAppProvider or a TurboAppWrapperFactory.
  @JvmField
  var mTabCoroutineScopeInstance: Any? = null

  @JvmField
  var mTabLifecycleImplInstance: TabLifecycleImpl? = null

  @JvmField
  var mTabScopedGroupImplInstance: TabScopedGroupImpl? = null

  @JvmField
  var mUserAgentOverrideManagerImplInstance: UserAgentOverrideManagerImpl? = null

  @JvmField
  var mYandexTabImplInstance: YandexTabImpl? = null

  fun cacheLongTapSearchSelectionController(): LongTapSearchSelectionController {
    var instance = mLongTapSearchSelectionControllerInstance
    if (instance == null) {
      // Any class id other than 0 or 1 takes the last branch. Only the provider indices and groups
      // differ between branches; the activity-component provider (24, 12) is the same in all
      // three.
      instance = when (`$r8$classId`) {
        0 -> LongTapSearchSelectionController(cacheLongTapSearchController(),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 10, 10),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 4, 10),
                  `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 11, 22),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(mYazekaBrowserMainActivityComponent, 24, 12),
                  optOfLongTapOpenAliceController(), cacheLongTapReportManager(),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 12, 10), `Registry$1`())
        1 -> LongTapSearchSelectionController(cacheLongTapSearchController(),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 11, 15),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 5, 15),
                  `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 12, 26),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(mYazekaBrowserMainActivityComponent, 24, 12),
                  optOfLongTapOpenAliceController(), cacheLongTapReportManager(),
                  `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 13, 26),
                  `Registry$1`())
        else -> LongTapSearchSelectionController(cacheLongTapSearchController(),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 10, 25),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 4, 25),
                  `Yatagan$WowComponent$CachingProviderImpl`(this, 11, 4),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(mYazekaBrowserMainActivityComponent, 24, 12),
                  optOfLongTapOpenAliceController(), cacheLongTapReportManager(),
                  `Yatagan$WowComponent$CachingProviderImpl`(this, 12, 4), `Registry$1`())
      }
      // The field is written only after construction returns, so if a constructor throws, the slot
      // stays null and the next call builds again.
      mLongTapSearchSelectionControllerInstance = instance
    }
    return instance
  }

  fun cacheTabLifecycleImpl(): TabLifecycleImpl {
    var instance = mTabLifecycleImplInstance
    if (instance == null) {
      instance = when (`$r8$classId`) {
        // Every branch starts with index 0; the other three indices are 7–9 for class id 0 and the
        // default, and 8–10 for class id 1.
        0 -> TabLifecycleImpl(`Yatagan$PilotServiceComponent$ProviderImpl`(this, 0, 10),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 7, 10),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 8, 10),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 9, 10))
        1 -> TabLifecycleImpl(`Yatagan$PilotServiceComponent$ProviderImpl`(this, 0, 15),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 8, 15),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 9, 15),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 10, 15))
        else -> TabLifecycleImpl(`Yatagan$PilotServiceComponent$ProviderImpl`(this, 0, 25),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 7, 25),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 8, 25),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 9, 25))
      }
      mTabLifecycleImplInstance = instance
    }
    return instance
  }

  fun cacheYandexTabImpl(): YandexTabImpl {
    var instance = mYandexTabImplInstance
    if (instance == null) {
      // The constructor argument follows the class id: 0 gives 1, 1 gives 2, anything else gives
      // 4.
      val mapiClient = MapiClientImpl(when (`$r8$classId`) {
        0 -> 1
        1 -> 2
        else -> 4
      })
      // All three properties are set here, before the client is passed to YandexTabImpl.
      mapiClient.baseClient = this
      mapiClient.requestModifier = mYazekaBrowserMainActivityComponent
      mapiClient.mapiResponseMapper = mYazekaAppMainApplicationComponent
      // The group matches the one used in the other accessors for this class id. For example,
      // class id 1 gives 15, the same group cacheTabLifecycleImpl uses.
      val providerGroup = when (`$r8$classId`) {
        0 -> 10
        1 -> 15
        else -> 25
      }
      val provider1 = `Yatagan$PilotServiceComponent$ProviderImpl`(this, 0, providerGroup)
      // This is built with the same index and group as provider1, but it is a separate object.
      val provider2 = `Yatagan$PilotServiceComponent$ProviderImpl`(this, 0, providerGroup)
      val info: TabInvariantInfo = accessTabInvariantInfo()
      // The tab gets the cached lifecycle, so it shares one TabLifecycleImpl with every other
      // caller of cacheTabLifecycleImpl.
      val lifecycle: TabLifecycleImpl = cacheTabLifecycleImpl()
      val layout = FabPopupLayout()
      instance = YandexTabImpl(mapiClient, provider1, provider2, info, lifecycle, layout)
      mYandexTabImplInstance = instance
    }
    return instance
  }

  fun cacheTabScopedGroupImpl(): TabScopedGroupImpl {
    var instance = mTabScopedGroupImplInstance
    if (instance == null) {
      instance = TabScopedGroupImpl()
      mTabScopedGroupImplInstance = instance
    }
    return instance
  }

  fun cacheUserAgentOverrideManagerImpl(): UserAgentOverrideManagerImpl {
    var instance = mUserAgentOverrideManagerImplInstance
    if (instance == null) {
      // The product provider comes from the application component, so it outlives this tab
      // component.
      instance = UserAgentOverrideManagerImpl(MusicLogger(mYazekaAppMainApplicationComponent.cacheSearchAppUaOverrideProductProvider()))
      mUserAgentOverrideManagerImplInstance = instance
    }
    return instance
  }

  /**
   * This shares its slot with cacheTranslateTabAppProvider. If that accessor filled it first, the
   * cast below throws ClassCastException, so only one of the two may be used on a given component.
   */
  fun cacheTurboAppWrapperFactory(): TurboAppWrapperFactory {
    var instance = mTabCoroutineScopeInstance as TurboAppWrapperFactory?
    if (instance == null) {
      val controller: TurboAppController = mYazekaAppMainApplicationComponent.cacheTurboAppController()
      val activity: YandexBrowserMainActivity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
      val activator: Activator = mYazekaBrowserMainActivityComponent.cacheActivator()
      val feature: UpliftFeature = Features.TURBO_APPS
      val helper: TurboAppsStoreHelper = mYazekaBrowserMainActivityComponent.cacheTurboAppsStoreHelper()
      val session = DialogSession(activity, activator, feature.shouldShowStore(), helper,
                QrStreamController(15))
      instance = TurboAppWrapperFactory(controller, session)
      mTabCoroutineScopeInstance = instance
    }
    return instance
  }

  /**
   * This shares its slot with cacheTurboAppWrapperFactory. If a TurboAppWrapperFactory is stored
   * there, the cast below throws ClassCastException.
   */
  fun cacheTranslateTabAppProvider(): TranslateTabAppProvider {
    var instance = mTabCoroutineScopeInstance as TranslateTabAppProvider?
    if (instance == null) {
      instance = TranslateTabAppProvider(mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                `Yatagan$WowComponent$CachingProviderImpl`(this, 14, 4),
                mYazekaAppMainApplicationComponent.cacheNetworkStateProvider())
      mTabCoroutineScopeInstance = instance
    }
    return instance
  }

  /**
   * Each call returns the same cached tab, building it on the first call.
   */
  override fun getActiveWebContents(): YandexTabImpl {
    return cacheYandexTabImpl()
  }
}
