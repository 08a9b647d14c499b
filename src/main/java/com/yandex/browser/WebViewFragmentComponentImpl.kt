/*
 * Builds and memoizes the objects a WebViewFragment needs, pulling shared dependencies from the
 * enclosing activity and application components. Each getter checks its nullable field, constructs
 * the object on the first call and returns the stored instance afterwards. The facade controller
 * gets its navigation delegate through cacheWebViewNavigationDelegate, so the controller and any
 * other caller of that getter hold the same object. The state-views provider is chosen by the kind
 * of StateViewsProviderConfig in mWebViewFragmentConfig. The DivKit variant is kept in its own
 * field as well as in the general one.
 */
package com.yandex.browser

import com.yandex.div.core.Div2Context
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController
import com.yandex.yatagan.Lazy
import com.yandex.browser.content.WebViewImplFactory
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.report.reporter.TranslatorErrorReporter
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.webview.WebViewFacadeClient
import com.yandex.browser.webview.WebViewFragment
import com.yandex.browser.webview.WebViewFragmentConfig
import com.yandex.browser.webview.states.StateViewsProviderConfig
import com.yandex.browser.webview.states.WebViewStateViewsProvider
import com.yandex.browser.webview.states.divkit.WebViewDivStateViewsProvider
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.iot.flavor.config.FlavorConfig
import com.yandex.iot.qr.ui.QrActivityModule
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.chromium.ui.base.IntentRequestTrackerImpl
import ru.rustore.sdk.appupdate.NotificationBarController
import yads.`bl0$$ExternalSyntheticLambda0`

/**
 * Per-fragment scope: the constructor takes the parent components, the fragment and its config,
 * and the getters read all of them when building.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$WebViewFragmentComponentImpl`(
  public val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
  public val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
  public val mFragment: WebViewFragment,
  public val mWebViewFragmentConfig: WebViewFragmentConfig,
) {
  /**
   * Holds the DivKit provider once built; it is set only by getWebViewStateViewsProvider on the
   * DivKit branch.
   */
  @JvmField
  var mWebViewDivStateViewsProviderInstance: WebViewDivStateViewsProvider? = null

  /**
   * Result of cacheWebViewFacadeController; stays null until the first call.
   */
  @JvmField
  var mWebViewFacadeControllerInstance: NotificationBarController? = null

  @JvmField
  var mWebViewFragmentViewModelInstance: QrStreamController? = null

  /**
   * Loading delegate created on demand inside cacheWebViewFacadeController and reused on later
   * builds.
   */
  @JvmField
  var mWebViewLoadingDelegateInstance: QrActivityModule? = null

  /**
   * Set by cacheWebViewNavigationDelegate; the same object is handed to the facade client.
   */
  @JvmField
  var mWebViewNavigationDelegateInstance: FlavorConfig? = null

  /**
   * Provider returned by getWebViewStateViewsProvider; stays null when the config is neither
   * DivKit nor None.
   */
  @JvmField
  var mWebViewStateViewsProviderInstance: WebViewStateViewsProvider? = null

  /**
   * Returns the single facade controller. On the first call it builds it from a
   * WebViewFacadeClient plus the activity, WebViewImplFactory, intent request tracker, dark theme
   * and incognito helper taken from the parent components.
   */
  public fun cacheWebViewFacadeController(): NotificationBarController {
    var webViewLoadingDelegateInstance: QrActivityModule?
    var navigationDelegate: FlavorConfig?
    var yandexBrowserMainActivity: YandexBrowserMainActivity?
    var firebaseRemoteConfigComposite: WebViewImplFactory?
    var vpnControllerImplProvider: IntentRequestTrackerImpl?
    var darkTheme: DarkTheme?
    var incognitoStateHelperImpl: IncognitoStateHelperImpl?
    if (this.mWebViewFacadeControllerInstance == null) {
      webViewLoadingDelegateInstance = this.mWebViewLoadingDelegateInstance
      // An already stored loading delegate is reused, so the client never gets a second instance.
      if (webViewLoadingDelegateInstance == null) {
        webViewLoadingDelegateInstance = QrActivityModule()
        this.mWebViewLoadingDelegateInstance = webViewLoadingDelegateInstance
      }
      // Going through the getter instead of constructing here means the client shares the
      // navigation delegate that the getter hands to every other caller.
      navigationDelegate = cacheWebViewNavigationDelegate()
      val webViewFacadeClient = WebViewFacadeClient(webViewLoadingDelegateInstance, navigationDelegate)
      yandexBrowserMainActivity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
      firebaseRemoteConfigComposite = mYazekaAppMainApplicationComponent.cacheWebViewImplFactory()
      vpnControllerImplProvider = mYazekaBrowserMainActivityComponent.cacheIntentRequestTrackerProvider().mIntentRequestTracker
      darkTheme = mYazekaBrowserMainActivityComponent.accessDarkTheme()
      incognitoStateHelperImpl = mYazekaBrowserMainActivityComponent.cacheIncognitoStateHelperImpl()
      val webViewFacadeController = NotificationBarController(webViewFacadeClient, yandexBrowserMainActivity,
          firebaseRemoteConfigComposite, vpnControllerImplProvider, darkTheme, incognitoStateHelperImpl)
      // Stored before returning, so later calls take the shortcut below.
      this.mWebViewFacadeControllerInstance = webViewFacadeController
      return webViewFacadeController
    }
    return this.mWebViewFacadeControllerInstance!!
  }

  /**
   * Returns the memoized navigation delegate. On the first call it wires in the fragment, its
   * config, two PilotActivityProviderImpl objects and a shared flow.
   */
  public fun cacheWebViewNavigationDelegate(): FlavorConfig {
    var mordaStateNotifierImpl: `Yatagan$PilotServiceComponent$ProviderImpl`?
    var yandexBrowserMainActivityComponentImpl: `Yatagan$PilotServiceComponent$ProviderImpl`?
    var navigationDelegate: FlavorConfig
    val sharedFlow: MutableSharedFlow<String>
    var mWebViewNavigationDelegateInstance: FlavorConfig? = this.mWebViewNavigationDelegateInstance
    if (mWebViewNavigationDelegateInstance == null) {
      // Both providers take the activity component and differ only in their integer arguments.
      mordaStateNotifierImpl = PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent,
          19, 12)
      yandexBrowserMainActivityComponentImpl = PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent,
          11, 12)
      navigationDelegate = FlavorConfig(0)
      navigationDelegate.host = mFragment
      navigationDelegate.iotBaseUrl = mWebViewFragmentConfig
      navigationDelegate.captiveUrl = mordaStateNotifierImpl
      navigationDelegate.quasarUrl = yandexBrowserMainActivityComponentImpl
      // A default MutableSharedFlow has no replay and no buffer, so values emitted while nobody
      // collects are not kept.
      sharedFlow = MutableSharedFlow()
      navigationDelegate.quasarCloudUrl = sharedFlow
      // quasarCloudUrl gets the mutable flow and deepLinkScheme a read-only view of that same
      // flow, so collectors of deepLinkScheme see what is emitted on quasarCloudUrl.
      navigationDelegate.deepLinkScheme = sharedFlow.asSharedFlow()
      this.mWebViewNavigationDelegateInstance = navigationDelegate
      return navigationDelegate
    }
    return mWebViewNavigationDelegateInstance
  }

  /**
   * Picks the state-views provider from mWebViewFragmentConfig.stateViewsProviderConfig and
   * memoizes it.
   */
  public fun getWebViewStateViewsProvider(): WebViewStateViewsProvider? {
    var yandexBrowserMainActivityComponentImpl: WebViewStateViewsProvider?
    if (mWebViewStateViewsProviderInstance == null) {
      val stateViewsProviderConfig: StateViewsProviderConfig =
          mWebViewFragmentConfig.stateViewsProviderConfig
      if (stateViewsProviderConfig is StateViewsProviderConfig.DivKit) {
        yandexBrowserMainActivityComponentImpl = mWebViewDivStateViewsProviderInstance
        // Built once; MordaDataController and Div2Context are passed as Lazy wrappers rather than
        // as instances.
        if (yandexBrowserMainActivityComponentImpl == null) {
          val yandexBrowserMainActivityComponentImpl1 = WebViewDivStateViewsProvider(
              `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent,
              58, 0) as Lazy<MordaDataController>,
              PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 106, 12) as Lazy<Div2Context>,
              TranslatorErrorReporter(mYazekaAppMainApplicationComponent.cacheRedirLogReporterWrapper()),
              mWebViewFragmentConfig
          )
          mWebViewDivStateViewsProviderInstance = yandexBrowserMainActivityComponentImpl1
          yandexBrowserMainActivityComponentImpl = yandexBrowserMainActivityComponentImpl1
        }
      } else if (stateViewsProviderConfig is StateViewsProviderConfig.None) {
        // None maps to the shared EMPTY provider, which is then cached like any other result.
        yandexBrowserMainActivityComponentImpl = WebViewStateViewsProvider.EMPTY
      } else {
        // Any other config kind calls m() and returns null without storing anything, so a later
        // call evaluates the config again.
        `bl0$$ExternalSyntheticLambda0`.m()
        return null
      }
      mWebViewStateViewsProviderInstance = yandexBrowserMainActivityComponentImpl
      return yandexBrowserMainActivityComponentImpl
    }
    // Reached only after a DivKit or None result was stored.
    return mWebViewStateViewsProviderInstance
  }
}
