package com.yandex.browser

import androidx.work.impl.DefaultRunnableScheduler
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.turboapps.wow.`Yatagan$WowComponent$CachingProviderImpl`
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.yatagan.Optional

// Holds the lazily created ChromiumTab, which is built by one of three variants selected by classId.
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`(
    val classId: Int,
    val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
): BaseTabComponent {

    /**
     * Null until the first cacheChromiumTab call and never cleared there. All three branches read
     * and write this one field. Setting it back to null makes the next call build a fresh tab.
     */
    var mChromiumTabInstance: ChromiumTab? = null

  /**
   * Returns the stored tab when there is one, without touching any component. Otherwise it builds
   * the tab once and stores it. classId only decides which provider type and arguments go into
   * param13 and param20. Every other argument is the same in all branches.
   */
  fun cacheChromiumTab(): ChromiumTab = when (classId) {
    0 -> {
      var cachedInstance = mChromiumTabInstance
      if (cachedInstance == null) {
        val param1 = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
        val param2 = mYazekaBrowserMainActivityComponent.cacheIncognitoTabUrlValidator()
        val param3 = mYazekaBrowserMainActivityComponent.cacheYandexWindow()
        val param4 = accessTabInvariantInfo()
        // Only makes sure the blink timers exist; the tab doesn't take them.
        mYazekaBrowserMainActivityComponent.cacheBlinkTimersOnActivity()
        val param6 = mYazekaBrowserMainActivityComponent.optOfDefaultTabStripModel()
        val param7 = cacheYandexTabImpl()
        val param8 = mYazekaBrowserMainActivityComponent.cacheOverlayUiHelperMain()
        val param9 = cacheTabLifecycleImpl()
        val param10 = cacheUserAgentOverrideManagerImpl()
        val param11 = cacheInfoBarContainerHolder()
        // This is one of the two places where the branches differ. For classId 0 the Autofill
        // providers get (3, 22) and (6, 22). For classId 1 they get (3, 26) and (7, 26). Any other
        // classId uses WowComponent providers with (3, 4) and (6, 4).
        val param13 = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 3, 22)
        val param14 = mYazekaBrowserMainActivityComponent.optOfMainOpenPageRecorder()
        val param15 = mYazekaAppMainApplicationComponent.cacheExternalAppController()
        val param16 = mYazekaAppMainApplicationComponent.optOfExternalUSSDNavigationStorage()
        val param17 = mYazekaBrowserMainActivityComponent.optOfActiveTabGroupController()
        val param19 = `Yatagan$PilotServiceComponent$ProviderImpl`(mYazekaBrowserMainActivityComponent, 19, 12)
        val param20 = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 6, 22)
        val param21 = mYazekaBrowserMainActivityComponent.cacheAppPickerIgnoreHelper()
        val param22 = mYazekaAppMainApplicationComponent.accessAutotestsDelegate()
        val param23 = mYazekaBrowserMainActivityComponent.cacheYandexMediaSessionTabHelperFactory()
        // This scheduler does not go to the tab on its own. It only reaches the tab inside
        // param25, together with the tab lifecycle.
        val param24 = DefaultRunnableScheduler(cacheTabLifecycleImpl())
        val param25 = QrActivityModule(param24, cacheTabLifecycleImpl())
        val param26 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 36, 0)
        val param27 = mYazekaBrowserMainActivityComponent.accessDarkTheme()
        val param28 = mYazekaBrowserMainActivityComponent.optOfWebPagePreloadScheduler()
        val param29 = mYazekaAppMainApplicationComponent.cacheIncognitoGuardImpl()
        val param30 = mYazekaAppMainApplicationComponent.accessTabStatesFactory()
        val param31 = mYazekaBrowserMainActivityComponent.optOfComYandexBrowserPipPipVideoPermissionHelper()
        val param32 = mYazekaBrowserMainActivityComponent.optOfMessengerWebSdkNavigationHandler()
        val param33 = mYazekaBrowserMainActivityComponent.optOfViewportDeeplinkHandler()
        // The tab receives this component before mChromiumTabInstance is set. If the ChromiumTab
        // constructor calls cacheChromiumTab through it, that call finds null and starts a second
        // build. The last argument is always Optional.Empty, whatever the classId.
        cachedInstance = ChromiumTab(param1, param2, param3, this, param4, param6, param7, param8, param9, param10,
        param11, param13, param14, param15, param16, param17, param19, param20, param21, param22, param23, param25,
        param26, param27, param28, param29, param30, param31, param32, param33, Optional.Empty)
        // The field is written only after every dependency call and the constructor have returned.
        // If any of them throws, nothing is stored, and the next call starts again from the first
        // step.
        mChromiumTabInstance = cachedInstance
      }
      cachedInstance
    }
    1 -> {
      var cachedInstance = mChromiumTabInstance
      if (cachedInstance == null) {
        val param1 = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
        val param2 = mYazekaBrowserMainActivityComponent.cacheIncognitoTabUrlValidator()
        val param3 = mYazekaBrowserMainActivityComponent.cacheYandexWindow()
        val param4 = accessTabInvariantInfo()
        // Only makes sure the blink timers exist; the tab doesn't take them.
        mYazekaBrowserMainActivityComponent.cacheBlinkTimersOnActivity()
        val param6 = mYazekaBrowserMainActivityComponent.optOfDefaultTabStripModel()
        val param7 = cacheYandexTabImpl()
        val param8 = mYazekaBrowserMainActivityComponent.cacheOverlayUiHelperMain()
        val param9 = cacheTabLifecycleImpl()
        val param10 = cacheUserAgentOverrideManagerImpl()
        val param11 = cacheInfoBarContainerHolder()
        // Unlike branch 0, the second Autofill provider here takes 7 rather than 6 as its first
        // argument. Both providers take 26 rather than 22 as their second argument.
        val param13 = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 3, 26)
        val param14 = mYazekaBrowserMainActivityComponent.optOfMainOpenPageRecorder()
        val param15 = mYazekaAppMainApplicationComponent.cacheExternalAppController()
        val param16 = mYazekaAppMainApplicationComponent.optOfExternalUSSDNavigationStorage()
        val param17 = mYazekaBrowserMainActivityComponent.optOfActiveTabGroupController()
        val param19 = `Yatagan$PilotServiceComponent$ProviderImpl`(mYazekaBrowserMainActivityComponent, 19, 12)
        val param20 = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 7, 26)
        val param21 = mYazekaBrowserMainActivityComponent.cacheAppPickerIgnoreHelper()
        val param22 = mYazekaAppMainApplicationComponent.accessAutotestsDelegate()
        val param23 = mYazekaBrowserMainActivityComponent.cacheYandexMediaSessionTabHelperFactory()
        val param24 = DefaultRunnableScheduler(cacheTabLifecycleImpl())
        val param25 = QrActivityModule(param24, cacheTabLifecycleImpl())
        val param26 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 36, 0)
        val param27 = mYazekaBrowserMainActivityComponent.accessDarkTheme()
        val param28 = mYazekaBrowserMainActivityComponent.optOfWebPagePreloadScheduler()
        val param29 = mYazekaAppMainApplicationComponent.cacheIncognitoGuardImpl()
        val param30 = mYazekaAppMainApplicationComponent.accessTabStatesFactory()
        val param31 = mYazekaBrowserMainActivityComponent.optOfComYandexBrowserPipPipVideoPermissionHelper()
        val param32 = mYazekaBrowserMainActivityComponent.optOfMessengerWebSdkNavigationHandler()
        val param33 = mYazekaBrowserMainActivityComponent.optOfViewportDeeplinkHandler()
        // Except for param13 and param20, this call is identical to the one in branch 0. A change
        // to the argument list has to be made in all three branches.
        cachedInstance = ChromiumTab(param1, param2, param3, this, param4, param6, param7, param8, param9, param10,
        param11, param13, param14, param15, param16, param17, param19, param20, param21, param22, param23, param25,
        param26, param27, param28, param29, param30, param31, param32, param33, Optional.Empty)
        mChromiumTabInstance = cachedInstance
      }
      cachedInstance
    }
    else -> {
      var cachedInstance = mChromiumTabInstance
      if (cachedInstance == null) {
        val param1 = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
        val param2 = mYazekaBrowserMainActivityComponent.cacheIncognitoTabUrlValidator()
        val param3 = mYazekaBrowserMainActivityComponent.cacheYandexWindow()
        val param4 = accessTabInvariantInfo()
        // Only makes sure the blink timers exist; the tab doesn't take them.
        mYazekaBrowserMainActivityComponent.cacheBlinkTimersOnActivity()
        val param6 = mYazekaBrowserMainActivityComponent.optOfDefaultTabStripModel()
        val param7 = cacheYandexTabImpl()
        val param8 = mYazekaBrowserMainActivityComponent.cacheOverlayUiHelperMain()
        val param9 = cacheTabLifecycleImpl()
        val param10 = cacheUserAgentOverrideManagerImpl()
        val param11 = cacheInfoBarContainerHolder()
        // Every classId other than 0 or 1 lands in this branch, negative values included. It uses
        // WowComponent providers in place of the Autofill ones.
        val param13 = `Yatagan$WowComponent$CachingProviderImpl`(this, 3, 4)
        val param14 = mYazekaBrowserMainActivityComponent.optOfMainOpenPageRecorder()
        val param15 = mYazekaAppMainApplicationComponent.cacheExternalAppController()
        val param16 = mYazekaAppMainApplicationComponent.optOfExternalUSSDNavigationStorage()
        val param17 = mYazekaBrowserMainActivityComponent.optOfActiveTabGroupController()
        val param19 = `Yatagan$PilotServiceComponent$ProviderImpl`(mYazekaBrowserMainActivityComponent, 19, 12)
        val param20 = `Yatagan$WowComponent$CachingProviderImpl`(this, 6, 4)
        val param21 = mYazekaBrowserMainActivityComponent.cacheAppPickerIgnoreHelper()
        val param22 = mYazekaAppMainApplicationComponent.accessAutotestsDelegate()
        val param23 = mYazekaBrowserMainActivityComponent.cacheYandexMediaSessionTabHelperFactory()
        val param24 = DefaultRunnableScheduler(cacheTabLifecycleImpl())
        val param25 = QrActivityModule(param24, cacheTabLifecycleImpl())
        val param26 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 36, 0)
        val param27 = mYazekaBrowserMainActivityComponent.accessDarkTheme()
        val param28 = mYazekaBrowserMainActivityComponent.optOfWebPagePreloadScheduler()
        val param29 = mYazekaAppMainApplicationComponent.cacheIncognitoGuardImpl()
        val param30 = mYazekaAppMainApplicationComponent.accessTabStatesFactory()
        val param31 = mYazekaBrowserMainActivityComponent.optOfComYandexBrowserPipPipVideoPermissionHelper()
        val param32 = mYazekaBrowserMainActivityComponent.optOfMessengerWebSdkNavigationHandler()
        val param33 = mYazekaBrowserMainActivityComponent.optOfViewportDeeplinkHandler()
        // This call must stay in step with the other two branches. Only param13 and param20 differ
        // here.
        cachedInstance = ChromiumTab(param1, param2, param3, this, param4, param6, param7, param8, param9, param10,
        param11, param13, param14, param15, param16, param17, param19, param20, param21, param22, param23, param25,
        param26, param27, param28, param29, param30, param31, param32, param33, Optional.Empty)
        mChromiumTabInstance = cachedInstance
      }
      cachedInstance
    }
  }

}
