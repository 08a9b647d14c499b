/*
 * Shows a fullscreen first-run tutorial. onCreateView reads a root layout preset id from the
 * fragment arguments, builds view providers, picks the matching preset and returns its view. The
 * preset is kept in NavigationBarSystemState and in fullscreenTutorialRootLayoutPreset, and the
 * colour getters read it from there. onViewCreated installs status and navigation bar colour
 * overrides under the TUTORIAL source. onScreenFinished removes them before delegating to the
 * superclass, and back press goes through it as well. Loading-state queries are forwarded to the
 * injected BrowserLoadingInfo.
 */
package ru.yandex.searchplugin.welcome

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.firstscreen.FirstScreenFragment
import com.yandex.browser.lib.slidepanel.teaser.view.CollapsedTeaserViewProvider
import com.yandex.browser.stories.story.StoryViewProvider
import com.yandex.browser.tutorial.BrowserLoadingInfo
import com.yandex.browser.tutorial.TutorialFinalizer
import com.yandex.browser.tutorial.fullscreen.FullscreenTutorialKzPromoViewProvider
import com.yandex.browser.tutorial.fullscreen.FullscreenTutorialRootLayoutPreset
import com.yandex.browser.tutorial.reporter.TutorialReporter
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import com.yandex.imagesearch.QrRecognizerFactoryImpl
import ru.yandex.searchplugin.morda.`MordaConfigModule$$ExternalSyntheticLambda3`
import ru.yandex.searchplugin.morda.standalone.welcome.SearchAppTutorialUrlOpener
import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeScreenEventsObserver
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialLicenseAgreementFactory
import yads.`bl0$$ExternalSyntheticLambda0`

class SearchAppFullscreenTutorialFragment(
  observer: WelcomeScreenEventsObserver?,
  containerIdProvider: `MordaConfigModule$$ExternalSyntheticLambda3`,
  @JvmField val statusBarManager: DoubleCheck,
  @JvmField val navigationBarManager: com.yandex.yatagan.Lazy<Any>,
  @JvmField val tutorialUrlOpener: SearchAppTutorialUrlOpener,
  @JvmField val browserLoadingInfo: BrowserLoadingInfo,
  @JvmField val licenseAgreementFactory: TutorialLicenseAgreementFactory
) : FirstScreenFragment(observer, containerIdProvider), TutorialFinalizer, BrowserLoadingInfo {
  /**
   * Built locally with argument 5 and given to StoryViewProvider. The constructor's
   * containerIdProvider goes only to the superclass.
   */
  @JvmField
  val fragmentContainerIdProvider: `MordaConfigModule$$ExternalSyntheticLambda3` =
    `MordaConfigModule$$ExternalSyntheticLambda3`(5)
  override fun isNativeLoaded(): Boolean = browserLoadingInfo.isNativeLoaded
  override fun isTabNavigationReady(): Boolean = browserLoadingInfo.isTabNavigationReady
  /**
   * Set in onCreateView; it stays null until then, hence the safe calls.
   */
  @JvmField
  var tutorialReporter: TutorialReporter? = null
  /**
   * Set only after a preset is resolved. Until then both colour getters use their fallbacks.
   */
  @JvmField
  var fullscreenTutorialRootLayoutPreset: FullscreenTutorialRootLayoutPreset? = null

  /**
   * The preset's navigation colour wins. If there is no preset, or its colour is null, the
   * superclass override is used: for example, "searchapp_kz" is built with null colours.
   */
  override fun getNavigationBarColorOverride(): NavigationBarColorOverride? {
    return fullscreenTutorialRootLayoutPreset?.navigationBarColor?.let { return NavigationBarColorOverride(it) } ?: super.getNavigationBarColorOverride()
  }

  override fun getStatusBarColor(): Int {
    // White is the fallback. "bro_kz", built with null colours, would therefore get Color.WHITE
    // here.
    return fullscreenTutorialRootLayoutPreset?.statusBarColor ?: Color.WHITE
  }

  /**
   * Reports the press, hides the view and finishes with channel 3. Returning true consumes the
   * back event.
   */
  override fun onBackPressed(): Boolean {
    tutorialReporter?.onBackPressed()
    view?.visibility = View.GONE
    onScreenFinished(3)
    return true
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // A fresh state per call, with this fragment as its animator.
    val state = NavigationBarSystemState()
    state.animator = this
    tutorialReporter = state.cacheTutorialReporter()
    // A preset already held by the state is reused, and the provider and lookup steps are skipped.
    var navigationBar = state.navBar as FullscreenTutorialRootLayoutPreset?
    if (navigationBar == null) {
      // All four providers are built before the id is read, even though at most one preset's view
      // is returned.
      val storyViewProvider = StoryViewProvider(
        this,
        state.cacheContext(),
        state.cacheTutorialReporter(),
        state.cacheTutorialFinalizer(),
        fragmentContainerIdProvider
      )
      val teaserViewProvider = CollapsedTeaserViewProvider(
        state.cacheContext(),
        state.cacheTutorialReporter(),
        state.cacheTutorialFinalizer(),
        tutorialUrlOpener
      )
      // Same class as kzPromoViewProvider; only the final argument differs, 1 here versus 0 below.
      val turkeySportsPromoViewProvider = FullscreenTutorialKzPromoViewProvider(
        state.cacheContext(),
        state.cacheTutorialReporter(),
        state.cacheTutorialFinalizer(),
        tutorialUrlOpener,
        licenseAgreementFactory,
        1
      )
      val kzPromoViewProvider = FullscreenTutorialKzPromoViewProvider(
        state.cacheContext(),
        state.cacheTutorialReporter(),
        state.cacheTutorialFinalizer(),
        tutorialUrlOpener,
        licenseAgreementFactory,
        0
      )
      // Supplies the colour pairs for the three promo presets; the two kz presets carry none.
      val colorFactory = QrRecognizerFactoryImpl(
        state.cacheContext(),
        storyViewProvider,
        teaserViewProvider,
        turkeySportsPromoViewProvider,
        kzPromoViewProvider
      )
      val args = arguments
      // Missing arguments or a missing id both pass the message to m$1 and return null, so no view
      // is created.
      if (args == null) {
        `bl0$$ExternalSyntheticLambda0`.`m$1`("Root layout preset id is null")
        return null
      }
      val presetId = args.getString("FullscreenTutorialFragment.ROOT_LAYOUT_PRESET_ID")
      if (presetId == null) {
        `bl0$$ExternalSyntheticLambda0`.`m$1`("Root layout preset id is null")
        return null
      }
      // Exact id match, first match wins. An id such as "other" matches nothing and reaches the
      // null check below.
      navigationBar = listOf(
        FullscreenTutorialRootLayoutPreset("searchapp_kz", storyViewProvider, null, null),
        FullscreenTutorialRootLayoutPreset("bro_kz", storyViewProvider, null, null),
        FullscreenTutorialRootLayoutPreset(
          "fortune_promo",
          teaserViewProvider,
          colorFactory.getColorFromAttributes(),
          colorFactory.getColorFromAttributes()
        ),
        FullscreenTutorialRootLayoutPreset(
          "turkey_sports_promo",
          turkeySportsPromoViewProvider,
          colorFactory.getColorFromAttributes(),
          colorFactory.getColorFromAttributes()
        ),
        FullscreenTutorialRootLayoutPreset(
          "kz_promo",
          kzPromoViewProvider,
          colorFactory.getColorFromAttributes(),
          colorFactory.getColorFromAttributes()
        )
      ).firstOrNull { it.id == presetId }
      if (navigationBar == null) {
        `bl0$$ExternalSyntheticLambda0`.`m$1`("There is no suitable fullscreen tutorial root layout preset")
        return null
      }
      // Stored in the state so a later lookup of navBar finds it.
      state.navBar = navigationBar
    }
    // Assigned before returning so the colour getters and onViewCreated see this preset.
    fullscreenTutorialRootLayoutPreset = navigationBar
    // A preset without a viewProvider, or a provider without a view, yields a null view.
    return navigationBar.viewProvider?.view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Runs after onCreateView, so both overrides use the chosen preset's colours, or the fallbacks
    // if none was set.
    val manager = statusBarManager.get() as StatusBarManager
    manager.putOverride(
      0,
      StatusBarColorSource.TUTORIAL,
      StatusBarColorOverride(getStatusBarColor())
    )
    (navigationBarManager.get() as NavigationBarManagerImpl).putOverride(
      -1,
      NavigationBarColorSource.TUTORIAL,
      getNavigationBarColorOverride()
    )
    tutorialReporter?.onShown("FullscreenTutorialFragment")
  }

  /**
   * Both TUTORIAL overrides are removed before the superclass handles the finish.
   */
  override fun onScreenFinished(screenHiddenChannel: Int) {
    (statusBarManager.get() as StatusBarManager).removeOverride(StatusBarColorSource.TUTORIAL)
    (navigationBarManager.get() as NavigationBarManagerImpl).removeOverride(NavigationBarColorSource.TUTORIAL)
    super.onScreenFinished(screenHiddenChannel)
  }
}
