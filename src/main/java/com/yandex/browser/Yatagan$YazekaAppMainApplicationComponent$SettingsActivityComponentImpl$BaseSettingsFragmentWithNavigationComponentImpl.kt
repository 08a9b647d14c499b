/*
 * Supplies a settings fragment's dependencies for three kinds of parent activity component, chosen
 * by classId. For 0 and 1 it forwards to accessors on the settings or app settings component. For
 * any other value it works on the notifications subcomponent directly: it builds the navigation
 * controller, AppSettingsController and DarkThemeImpl itself and stores them in that
 * subcomponent's fields, so later fragment components over the same activity reuse them.
 * Application-wide values such as the preferences manager and phrase spotter come from the
 * application component whatever classId is. Only the lifecycle callbacks object is cached in this
 * component itself.
 */
package com.yandex.browser

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks
import com.yandex.alice.AliceHost
import com.yandex.alice.AliceSpotterConfig
import com.yandex.alice.SpotterConfig
import com.yandex.alice.voice.PhraseSpotter
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.pip.PipVideoOverlayHolderImpl
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.theme.dark.DarkThemeImpl
import com.yandex.browser.theme.dark.DarkThemeStub
import okhttp3.internal.connection.RouteSelector
import com.yandex.browser.preferences.AppSettingsController
import ru.yandex.searchplugin.dialog.AliceRequestParamsProviderImpl

// classId 0 serves the settings activity component, 1 the app settings activity subcomponent,
// any other value the notifications activity subcomponent.
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$BaseSettingsFragmentWithNavigationComponentImpl`(
  @JvmField val mSettingsActivityComponent : Any,
  @JvmField val mYazekaAppMainApplicationComponent : `Yatagan$YazekaAppMainApplicationComponent`,
  @JvmField val classId : Int,
) : BaseSettingsFragmentWithNavigationComponent {
  /**
   * Filled on the first settingsLifecycleCallbacks call and kept for the life of this component.
   * All three classId branches share it.
   */
  @JvmField var mSettingsFragmentLifecycleCallbacksInstance: SettingsFragmentLifecycleCallbacks? = null 
  override fun controller(): RouteSelector =
    when (classId) {
      // A component whose type does not match classId makes this cast, or the ones below, throw
      // ClassCastException.
      0 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`).cacheBasePreferencesNavigationController()
      1 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`).cacheBasePreferencesNavigationController()
      else -> {
        // The result is stored on the subcomponent rather than here, so it is shared with every
        // fragment component built over the same notifications activity.
        val thiz = mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl`
        // Elvis binds looser than the call, so apply attaches only to run's result. The field is
        // written once, when the controller is first built, and an existing controller is returned
        // untouched.
        thiz.mSimplePreferencesNavigationControllerInstance ?: run {
          val activity = thiz.mActivity
          // The activity is passed both directly and wrapped in a BooleanPreferenceChangeListener,
          // together with a new XmlStartupInfoParser.
          RouteSelector(activity, PipVideoOverlayHolderImpl.BooleanPreferenceChangeListener(activity), XmlStartupInfoParser())
        }.apply { thiz.mSimplePreferencesNavigationControllerInstance = this }
      }
    }
  override fun getActivityController(): AppSettingsController =
    when (classId) {
      0 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`).cacheAppSettingsController()
      1 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`).cacheAppSettingsController()
      else -> {
        val thiz = mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl`
        // Uses the same reuse-or-create step: the controller is built from the activity once, then
        // read back from the subcomponent's field.
        thiz.mAppSettingsControllerInstance ?: AppSettingsController(thiz.mActivity).apply { thiz.mAppSettingsControllerInstance = this }
      }
    }
  override fun getDarkTheme() : com.yandex.browser.theme.dark.DarkTheme =
    when (classId) {
      0 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`).accessDarkTheme()
      1 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`).accessDarkTheme()
      else -> {
        // The flag is read on every call. When it is off, a new DarkThemeStub is returned each
        // time, and any DarkThemeImpl already cached on the subcomponent is not returned.
        if (mYazekaAppMainApplicationComponent.mFeaturesDARK_THEME_isEnabled) {
            val thiz = mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl`
            // The application component is taken from the subcomponent, not from this class's own
            // field.
            val appComponent = thiz.mYazekaAppMainApplicationComponent
            // Built from the application's dark theme preferences, reporter and state controller
            // plus the activity and its callback dispatcher. It is then cached on the subcomponent
            // for later calls.
            thiz.mDarkThemeImplInstance ?: DarkThemeImpl(
                appComponent.cacheDarkThemePreferences(),
                appComponent.cacheDarkThemeReporter(),
                thiz.mActivity,
                thiz.cacheActivityCallbackDispatcher(),
                appComponent.accessDarkThemeStateController(),
            ).apply { thiz.mDarkThemeImplInstance = this }
        } else {
          DarkThemeStub()
        }
      }
    }
  /**
   * Every branch builds a new WebSearcher from the same two application-component values, and
   * nothing is cached.
   */
  override fun getInstallLanguageController() : com.yandex.browser.longtap.WebSearcher =
    when (classId) {
      0 -> WebSearcher(mYazekaAppMainApplicationComponent.optOfDfmLoaderImpl(), mYazekaAppMainApplicationComponent.optOfSplitInstallManagerWrapper())
      1 -> WebSearcher(mYazekaAppMainApplicationComponent.optOfDfmLoaderImpl(), mYazekaAppMainApplicationComponent.optOfSplitInstallManagerWrapper())
      else -> WebSearcher(mYazekaAppMainApplicationComponent.optOfDfmLoaderImpl(), mYazekaAppMainApplicationComponent.optOfSplitInstallManagerWrapper())
    }
  /**
   * The three branches make the same call, so classId does not change the result.
   */
  override fun getPreferencesManager() : PreferencesManager =
    when (classId) {
      0 -> mYazekaAppMainApplicationComponent.cachePreferencesManager()
      1 -> mYazekaAppMainApplicationComponent.cachePreferencesManager()
      else -> mYazekaAppMainApplicationComponent.cachePreferencesManager()
    }
  override fun getSpeechApiLanguageResolver() : SpeechApiLanguageResolver =
    when (classId) {
      // Unlike controller and getDarkTheme, the notifications branch here relies on the
      // subcomponent's own cacheSpeechApiLanguageResolver accessor instead of building the object
      // inline.
      0 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`).cacheSpeechApiLanguageResolver()
      1 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`).cacheSpeechApiLanguageResolver()
      else -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl`).cacheSpeechApiLanguageResolver()
    }
  /**
   * All branches go through one field, so exactly one instance is returned per fragment component
   * regardless of classId.
   */
  override fun settingsLifecycleCallbacks() : SettingsFragmentLifecycleCallbacks =
    when (classId) {
      0 ->
                  mSettingsFragmentLifecycleCallbacksInstance ?: SettingsFragmentLifecycleCallbacks().apply { mSettingsFragmentLifecycleCallbacksInstance = this }
      1 ->
                  mSettingsFragmentLifecycleCallbacksInstance ?: SettingsFragmentLifecycleCallbacks().apply { mSettingsFragmentLifecycleCallbacksInstance = this }
      else ->
                  mSettingsFragmentLifecycleCallbacksInstance ?: SettingsFragmentLifecycleCallbacks().apply { mSettingsFragmentLifecycleCallbacksInstance = this }
    }
  /**
   * A new provider, AliceHost and AliceSpotterConfig are built on every call.
   */
  override fun spotterConfig() : SpotterConfig =
    when (classId) {
      // The provider arguments, the application component with 65 and 0, are the same on all three
      // branches, so classId does not change the config built.
      0 -> AliceSpotterConfig(AliceHost(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 65, 0)))
      1 -> AliceSpotterConfig(AliceHost(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 65, 0)))
      else -> AliceSpotterConfig(AliceHost(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 65, 0)))
    }
  /**
   * Always taken from the application component, and the three branches are identical.
   */
  override fun spotterManager() : PhraseSpotter =
    when (classId) {
      0 -> mYazekaAppMainApplicationComponent.accessPhraseSpotter()
      1 -> mYazekaAppMainApplicationComponent.accessPhraseSpotter()
      else -> mYazekaAppMainApplicationComponent.accessPhraseSpotter()
    }
}
