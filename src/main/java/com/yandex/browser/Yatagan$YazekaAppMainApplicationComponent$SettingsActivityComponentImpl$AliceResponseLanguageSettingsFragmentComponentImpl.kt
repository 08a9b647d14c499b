/*
 * Supplies the dependencies of one settings fragment through the
 * BaseSettingsFragmentWithNavigationComponent methods. Each method either forwards to the parent
 * activity component, casting mSettingsActivityComponent to the type picked by classId, or asks
 * the application component directly. Of the values these methods return, only the
 * SettingsFragmentLifecycleCallbacks is stored in this object. WebSearcher and the spotter config
 * are rebuilt on each call, and the rest come from whatever the parent or application component
 * returns. classId is fixed at construction, so every call on one instance takes the same branch.
 */
package com.yandex.browser

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks
import com.yandex.alice.AliceHost
import com.yandex.alice.AliceSpotterConfig
import com.yandex.alice.SpotterConfig
import com.yandex.alice.io.vins.IOAliceLanguageApplier
import com.yandex.alice.voice.PhraseSpotter
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver
import okhttp3.internal.connection.RouteSelector
import com.yandex.browser.preferences.AppSettingsController
import ru.yandex.searchplugin.dialog.AliceRequestParamsProviderImpl

// classId 0 serves the settings activity component, any other value the app settings activity subcomponent.
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$AliceResponseLanguageSettingsFragmentComponentImpl`(
  @JvmField val mSettingsActivityComponent : Any,
  @JvmField val mYazekaAppMainApplicationComponent : `Yatagan$YazekaAppMainApplicationComponent`,
  @JvmField val classId : Int,
) : BaseSettingsFragmentWithNavigationComponent {
  @JvmField var mAliceLanguageApplierInstance: IOAliceLanguageApplier? = null
  /**
   * Cached on the first settingsLifecycleCallbacks call and returned on every later call, so each
   * fragment component owns one SettingsFragmentLifecycleCallbacks.
   */
  @JvmField var mSettingsFragmentLifecycleCallbacksInstance: SettingsFragmentLifecycleCallbacks? = null 
  /**
   * mSettingsActivityComponent must match classId. With classId 0 and an app settings subcomponent
   * passed in, the cast throws ClassCastException rather than falling through to the other branch.
   */
  override fun controller(): RouteSelector =
    when (classId) {
      0 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`).cacheBasePreferencesNavigationController()
      else -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`).cacheBasePreferencesNavigationController()
    }
  override fun getActivityController(): AppSettingsController =
    when (classId) {
      0 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`).cacheAppSettingsController()
      else -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`).cacheAppSettingsController()
    }
  /**
   * The when has only an else branch, so the provider always comes from the application component,
   * whatever classId holds.
   */
  override fun getAliceRequestParamsProvider() : AliceRequestParamsProviderImpl =
    when (mYazekaAppMainApplicationComponent) {
      else -> mYazekaAppMainApplicationComponent.cacheAliceRequestParamsProviderImpl()
    }
  override fun getDarkTheme() : com.yandex.browser.theme.dark.DarkTheme =
    when (classId) {
      0 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`).accessDarkTheme()
      else -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`).accessDarkTheme()
    }
  /**
   * Both branches build a fresh WebSearcher from the values of optOfDfmLoaderImpl and
   * optOfSplitInstallManagerWrapper, so two calls give two distinct objects.
   */
  override fun getInstallLanguageController() : com.yandex.browser.longtap.WebSearcher =
    when (classId) {
      0 -> WebSearcher(mYazekaAppMainApplicationComponent.optOfDfmLoaderImpl(), mYazekaAppMainApplicationComponent.optOfSplitInstallManagerWrapper())
      else -> WebSearcher(mYazekaAppMainApplicationComponent.optOfDfmLoaderImpl(), mYazekaAppMainApplicationComponent.optOfSplitInstallManagerWrapper())
    }
  /**
   * Like the provider above, this ignores classId and always reads from the application component.
   */
  override fun getPreferencesManager() : PreferencesManager =
    when (mYazekaAppMainApplicationComponent) {
      else -> mYazekaAppMainApplicationComponent.cachePreferencesManager()
    }
  /**
   * Resolved by the parent activity component, so each fragment of one activity gets whatever that
   * component hands out.
   */
  override fun getSpeechApiLanguageResolver() : SpeechApiLanguageResolver =
    when (classId) {
      0 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`).cacheSpeechApiLanguageResolver()
      else -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`).cacheSpeechApiLanguageResolver()
    }
  override fun settingsLifecycleCallbacks() : SettingsFragmentLifecycleCallbacks =
    when (classId) {
      // Both branches read and write the same field, so classId has no effect on which instance
      // comes back.
      0 ->
                  mSettingsFragmentLifecycleCallbacksInstance ?: SettingsFragmentLifecycleCallbacks().apply { mSettingsFragmentLifecycleCallbacksInstance = this }
      else ->
                  mSettingsFragmentLifecycleCallbacksInstance ?: SettingsFragmentLifecycleCallbacks().apply { mSettingsFragmentLifecycleCallbacksInstance = this }
    }
  /**
   * Builds a new provider, AliceHost and AliceSpotterConfig on every call; nothing here is cached.
   */
  override fun spotterConfig() : SpotterConfig =
    when (classId) {
      // The provider gets the application component plus the fixed arguments 65 and 0, identical
      // in both branches.
      0 -> AliceSpotterConfig(AliceHost(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 65, 0)))
      else -> AliceSpotterConfig(AliceHost(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 65, 0)))
    }
  /**
   * Taken from the application component on every call, unlike the activity-level values above.
   */
  override fun spotterManager() : PhraseSpotter =
    when (mYazekaAppMainApplicationComponent) {
      else -> mYazekaAppMainApplicationComponent.accessPhraseSpotter()
    }
}
