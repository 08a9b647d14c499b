/*
 * Builds and holds the objects used by one flex new-tab-page fragment, from the fragment, its root
 * view and three parent components passed in at construction. Each getter checks its nullable
 * field, builds the object only when that field is empty, stores it, and returns it, so every
 * later call gets the same instance. Getters take shared objects from the parent components and
 * call one another: the auth snackbar getter goes through the nanny and snackbar controller
 * getters, so those three share instances. A haptic flag is read from config once, in the
 * initializer.
 */
package com.yandex.browser

import android.view.ViewGroup

import androidx.fragment.app.FragmentViewLifecycleOwner
import androidx.lifecycle.Lifecycle
import ru.yandex.searchplugin.morda.MordaSnackbarController
import ru.yandex.searchplugin.morda.MordaSnackbarShownState

import com.yandex.alicekit.core.base.ObserverList
import com.yandex.android.utils.FontProviderImpl
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.FabTabFeature
import com.yandex.browser.config.Features
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.searchapp.flexntp.FlexMordaShownDetector
import com.yandex.searchapp.flexntp.FlexNtpApplicationUpdateController
import com.yandex.searchapp.flexntp.FlexNtpFragmentImpl
import com.yandex.searchapp.flexntp.`FlexNtpFragmentModule$Companion$$ExternalSyntheticLambda0`
import com.yandex.searchapp.flexntp.FlexNtpHapticSwipeRefreshLayoutController
import com.yandex.searchapp.flexntp.FlexNtpScrollStateUpdater
import com.yandex.searchapp.flexntp.FlexNtpSwipeRefreshLayoutController
import com.yandex.searchapp.flexntp.MordaUpdateEventHandler
import com.yandex.searchapp.flexntp.divcustom.FlexBenderProfileManager
import com.yandex.searchapp.flexntp.divcustom.FlexBottomBarTabSwitcherController
import com.yandex.searchapp.flexntp.snackbar.CardCloseLoginSnackbarController
import com.yandex.searchapp.flexntp.snackbar.FlexNtpFragmentProvider
import com.yandex.searchapp.flexntp.snackbar.MordaAuthSnackbarController
import com.yandex.yatagan.Optional

import com.yandex.searchapp.flexntp.snackbar.MordaSnackbarNanny


import ru.rustore.sdk.appupdate.e0
import ru.yandex.common.util.NullableProvider
import ru.yandex.searchplugin.event.morda.MordaOnTopChangedObservable
import ru.yandex.searchplugin.morda.backpress.SearchAppNtpBackPressDispatcher
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController
import ru.yandex.searchplugin.morda.standalone.ActivityDelegate
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarBackDispatcher

/**
 * The activity, ntp and application components supply the longer-lived objects that the getters
 * reuse. The fragment and root view are handed directly to the objects built here.
 */
public class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchappNtpComponentImpl$FlexNtpFragmentComponentImpl` public constructor(
  @JvmField public val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
  @JvmField public val mSearchappNtpComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchappNtpComponentImpl`,
  @JvmField public val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
  @JvmField public val mFragment: FlexNtpFragmentImpl,
  @JvmField public val mRootView: ViewGroup
) {
  /**
   * Set once during construction and never changed afterwards, so a config change after this point
   * does not reach this component.
   */
  @JvmField public val mFeaturesDESIGN_PACK_getHapticOnMordaPtr: Boolean

  /**
   * Each nullable Instance field below stays null until its getter first runs. After that it holds
   * the built object, which later calls reuse.
   */
  @JvmField public var mCardCloseLoginSnackbarControllerInstance: CardCloseLoginSnackbarController? = null

  @JvmField public var mFlexBenderProfileManagerInstance: FlexBenderProfileManager? = null

  @JvmField public var mFlexBottomBarTabSwitcherControllerInstance: FlexBottomBarTabSwitcherController? = null

  @JvmField public var mFlexMordaShownDetectorInstance: FlexMordaShownDetector? = null

  @JvmField public var mFlexNtpApplicationUpdateControllerInstance: FlexNtpApplicationUpdateController? =
      null

  @JvmField public var mFlexNtpHapticSwipeRefreshLayoutControllerInstance:
      FlexNtpHapticSwipeRefreshLayoutController? = null

  @JvmField public var mFlexNtpScrollStateUpdaterInstance: FlexNtpScrollStateUpdater? = null

  @JvmField public var mFlexNtpSwipeRefreshLayoutControllerInstance: FlexNtpSwipeRefreshLayoutController? =
      null

  @JvmField public var mFlexNtpYaButtonControllerInstance: e0? = null

  @JvmField public var mFlexOmniboxTabSwitcherControllerInstance: CardCloseLoginSnackbarController? = null

  @JvmField public var mLifecycleInstance: Lifecycle? = null

  @JvmField public var mMordaAuthSnackbarControllerInstance: MordaAuthSnackbarController? = null

  @JvmField public var mMordaLoadingFailedSnackbarControllerInstance: CardCloseLoginSnackbarController? =
      null

  @JvmField public var mMordaSnackbarControllerInstance: MordaSnackbarController? = null

  @JvmField public var mMordaSnackbarNannyInstance: MordaSnackbarNanny? = null

  @JvmField public var mMordaUpdateEventHandlerInstance: MordaUpdateEventHandler? = null

  @JvmField public var mRuYandexSearchpluginMordaFragmentSearchappFragmentOnCreateViewListenerInstance:
      `FlexNtpFragmentModule$Companion$$ExternalSyntheticLambda0`? = null

  @JvmField public var mSearchappFragmentOnCreateViewListenerInstance:
      `FlexNtpFragmentModule$Companion$$ExternalSyntheticLambda0`? = null

  init {
    val feature: FabTabFeature = Features.DESIGN_PACK
    // The feature's param is read with false passed as the fallback value.
    mFeaturesDESIGN_PACK_getHapticOnMordaPtr = ConfigCore.getParam(feature,
        "haptic_morda", false)
  }

  /**
   * Lazily creates the update controller from the activity, the ntp activity delegate, the morda
   * data controller, the on-top observable and the back-press dispatcher, together with this
   * fragment and its root view.
   */
  public fun cacheFlexNtpApplicationUpdateController(): FlexNtpApplicationUpdateController {
    val instance0: FlexNtpApplicationUpdateController? = mFlexNtpApplicationUpdateControllerInstance
    // The elvis operator runs the immediately invoked block only when nothing is cached yet. A
    // non-null cached value is returned without building anything.
    return instance0 ?: {
      val activity: YandexBrowserMainActivity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
      val delegate: ActivityDelegate = mSearchappNtpComponent.cacheActivityDelegate()
      val controller: MordaDataController = mYazekaAppMainApplicationComponent.cacheMordaDataController()
      val observable: MordaOnTopChangedObservable = mYazekaAppMainApplicationComponent.cacheMordaOnTopChangedObservable()
      val dispatcher: SearchAppNtpBackPressDispatcher = mYazekaBrowserMainActivityComponent.cacheSearchAppNtpBackPressDispatcher()
      val updateController: FlexNtpApplicationUpdateController = FlexNtpApplicationUpdateController(activity,
          mFragment, mRootView, delegate, controller, observable, dispatcher)
      // Storing the instance before returning it makes the next call take the cached branch
      // instead of building a second controller.
      this.mFlexNtpApplicationUpdateControllerInstance = updateController
      updateController
    }()
  }

  /**
   * Returns the lifecycle registry of the fragment's view lifecycle owner, not the fragment's own
   * lifecycle.
   */
  public fun cacheLifecycle(): Lifecycle {
    val lifecycle: Lifecycle? = mLifecycleInstance
    return lifecycle ?: {
      // Fragment.getViewLifecycleOwner throws when the fragment has no view, so this must run only
      // while the view exists. The cast also requires the owner to be a
      // FragmentViewLifecycleOwner.
      val viewLifecycleOwner: FragmentViewLifecycleOwner = mFragment.getViewLifecycleOwner() as FragmentViewLifecycleOwner
      // initialize is called before the registry field is read, so the registry is set up when it
      // is cached.
      viewLifecycleOwner.initialize()
      // Only the registry present on the first call is cached. Later calls return it even if the
      // fragment's view is replaced.
      val lifecycleRegistry: Lifecycle = viewLifecycleOwner.mLifecycleRegistry
      this.mLifecycleInstance = lifecycleRegistry
      lifecycleRegistry
    }()
  }

  /**
   * Assembles the snackbar controller from the font provider, the redir log reporter, a fragment
   * provider wrapped in a NullableProvider, a fresh shown-state holder and an optional
   * accessibility back dispatcher.
   */
  public fun cacheMordaSnackbarController(): MordaSnackbarController {
    val snackbarController: MordaSnackbarController? = mMordaSnackbarControllerInstance
    return snackbarController ?: {
      val fontProvider: FontProviderImpl = mYazekaAppMainApplicationComponent.cacheFontProviderImpl()
      val reporterWrapper: RedirLogReporterWrapper = mYazekaAppMainApplicationComponent.cacheRedirLogReporterWrapper()
      val backDispatcherOptional: Optional<*> = mYazekaBrowserMainActivityComponent.optOfAccessibilitySnackbarBackDispatcher()
      val lambda = FlexNtpFragmentProvider(mFragment, 0)
      val provider = NullableProvider(lambda, 0)
      // Each controller built here gets its own new state object, with size set to 1 and an empty
      // ObserverList as its array.
      val queue = MordaSnackbarShownState()
      queue.size = 1
      queue.array = ObserverList<Any>()
      // The cast is to a nullable type, so the controller may receive no back dispatcher.
      val backDispatcher = backDispatcherOptional.value as AccessibilitySnackbarBackDispatcher?
      val videoSink: MordaSnackbarController = MordaSnackbarController(provider, fontProvider, reporterWrapper,
          queue, backDispatcher)
      this.mMordaSnackbarControllerInstance = videoSink
      videoSink
    }()
  }

  /**
   * Lazily wraps a fragment provider in a nanny. The provider is built with the argument 1, while
   * the snackbar controller's provider uses 0.
   */
  public fun cacheMordaSnackbarNanny(): MordaSnackbarNanny {
    val snackbarNanny: MordaSnackbarNanny? = mMordaSnackbarNannyInstance
    return snackbarNanny ?: {
      val statusLine: MordaSnackbarNanny = MordaSnackbarNanny(
          FlexNtpFragmentProvider(mFragment, 1))
      this.mMordaSnackbarNannyInstance = statusLine
      statusLine
    }()
  }

  // Empty when profile login is enabled.
  public fun getMordaAuthSnackbarController(): Optional<MordaAuthSnackbarController> {
    // This flag is checked on every call, before any cache lookup. While it is true, no auth
    // controller is built and none of its dependencies are created.
    val profileLoginEnabled: Boolean = mYazekaAppMainApplicationComponent.mCompositeConditionsIsProfileLoginEnabled
    if (profileLoginEnabled) {
      return Optional.empty()
    } else {
      // A controller built earlier is reused, but a new Optional wrapper is created around it on
      // each call.
      val mordaAuthSnackbarController: MordaAuthSnackbarController? = mMordaAuthSnackbarControllerInstance
      return Optional(mordaAuthSnackbarController ?: {
          val accountFacade = mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()
          // Going through the caching getters means the auth controller shares its nanny and
          // snackbar controller with any other caller of those getters, instead of getting private
          // copies.
          val snackbarNanny: MordaSnackbarNanny = cacheMordaSnackbarNanny()
          val snackbarController: MordaSnackbarController = cacheMordaSnackbarController()
          val mordaAuthSnackbarController0: MordaAuthSnackbarController = MordaAuthSnackbarController(accountFacade,
              snackbarNanny, snackbarController,
              PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 15, 12))
          // Cached so that repeated calls while profile login is off keep returning the same
          // controller.
          this.mMordaAuthSnackbarControllerInstance = mordaAuthSnackbarController0
          mordaAuthSnackbarController0
        }()
      )
    }
  }
}
