/*
 * Supplies dependencies for another settings fragment, again as a child of one of two parent
 * settings components chosen by classId. Most accessors cast the parent according to classId and
 * forward to its cached objects, or ask the application component directly.
 * settingsLifecycleCallbacks is the exception: it builds a callbacks wrapper around a preferences
 * object and caches the two at different levels. The nested ComponentFactoryImpl only carries a
 * classId and two nullable parent references.
 */
package com.yandex.browser

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks
import com.yandex.alice.AliceHost
import com.yandex.alice.AliceSpotterConfig
import com.yandex.alice.SpotterConfig
import com.yandex.alice.voice.PhraseSpotter
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.website.WebsiteUGCPreferences
import com.yandex.camera.CameraApi

import okhttp3.internal.connection.RouteSelector

import com.yandex.browser.preferences.AppSettingsController
import ru.yandex.searchplugin.modernsettings.SettingsFragmentLifecycleCallbacksImpl

/**
 * Unlike the sibling component, the constructor takes no fragment, so no accessor here depends on
 * a fragment instance.
 */
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl`(
    @JvmField val mSettingsActivityComponent: Any,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    // 0: hosted by the settings activity component, otherwise by the app settings activity subcomponent
    @JvmField val classId: Int
) : BaseSettingsFragmentWithNavigationComponent {
  @JvmField
  var mPreferencesFactoryInstance: CameraApi? = null

  /**
   * Written by settingsLifecycleCallbacks on first use, so each instance of this component holds
   * at most one wrapper.
   */
  @JvmField
  var mPassmanSettingsFragmentLifecycleCallbacksInstance: SettingsFragmentLifecycleCallbacksImpl? =
      null

  /**
   * classId must agree with the parent's runtime type, or the cast throws ClassCastException.
   */
  override fun controller(): RouteSelector {
    when (classId) {
      0 -> {
        val impl = ((mSettingsActivityComponent) as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`)
        return impl.cacheBasePreferencesNavigationController()
      }
      else -> {
        val impl = ((mSettingsActivityComponent) as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`)
        return impl.cacheBasePreferencesNavigationController()
      }
    }
  }

  override fun getActivityController(): AppSettingsController {
    when (classId) {
      0 -> {
        val impl = ((mSettingsActivityComponent) as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`)
        return impl.cacheAppSettingsController()
      }
      else -> {
        val impl = ((mSettingsActivityComponent) as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`)
        return impl.cacheAppSettingsController()
      }
    }
  }

  override fun getDarkTheme(): DarkTheme {
    when (classId) {
      0 -> {
        val impl = ((mSettingsActivityComponent) as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`)
        return impl.accessDarkTheme()
      }
      else -> {
        val impl = ((mSettingsActivityComponent) as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`)
        return impl.accessDarkTheme()
      }
    }
  }

  /**
   * A new WebSearcher is made on every call from the application component's optional loader and
   * split-install wrapper. Both branches are identical.
   */
  override fun getInstallLanguageController(): WebSearcher {
    when (classId) {
      0 -> {
        val impl = mYazekaAppMainApplicationComponent
        return WebSearcher(impl.optOfDfmLoaderImpl(),
            impl.optOfSplitInstallManagerWrapper())
      }
      else -> {
        val impl = mYazekaAppMainApplicationComponent
        return WebSearcher(impl.optOfDfmLoaderImpl(),
            impl.optOfSplitInstallManagerWrapper())
      }
    }
  }

  /**
   * The same application-wide instance is returned for either classId.
   */
  override fun getPreferencesManager(): PreferencesManager {
    when (classId) {
      0 -> {
        val impl = mYazekaAppMainApplicationComponent
        return impl.cachePreferencesManager()
      }
      else -> {
        val impl = mYazekaAppMainApplicationComponent
        return impl.cachePreferencesManager()
      }
    }
  }

  /**
   * Comes from the parent's cache, so it is shared with sibling fragments under the same parent.
   */
  override fun getSpeechApiLanguageResolver(): SpeechApiLanguageResolver {
    when (classId) {
      0 -> {
        val impl = ((mSettingsActivityComponent) as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`)
        return impl.cacheSpeechApiLanguageResolver()
      }
      else -> {
        val impl = ((mSettingsActivityComponent) as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`)
        return impl.cacheSpeechApiLanguageResolver()
      }
    }
  }

  /**
   * Two-level cache. The preferences object lives on the parent component, so all fragments under
   * that parent share one. The callbacks wrapper lives here, one per fragment component. The
   * wrapper is returned as SettingsFragmentLifecycleCallbacks, so it must stay a subtype of it.
   */
  override fun settingsLifecycleCallbacks(): SettingsFragmentLifecycleCallbacks {
    var impl: SettingsFragmentLifecycleCallbacksImpl?
    var prefState: WebsiteUGCPreferences?
    when (classId) {
      0 -> {
        // Fast path: a wrapper already built by this component is returned without touching the
        // parent.
        impl = mPassmanSettingsFragmentLifecycleCallbacksInstance
        if (impl == null) {
          val impl2 = ((mSettingsActivityComponent) as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`)
          // The preferences object is looked up on the parent first. Only when it is absent is one
          // built from the parent's activity, the application's sync manager and two parent
          // controllers.
          prefState = impl2.mPasswordSyncStatePreferenceProviderInstance
          if (prefState == null) {
            val activity = impl2.mActivity
            val syncManager = impl2.mYazekaAppMainApplicationComponent.cacheSyncManagerImpl()
            val unlockStateController = impl2.cacheUnlockStateController()
            val activityCallbackDispatcher = impl2.cacheActivityCallbackDispatcher()
            prefState = WebsiteUGCPreferences(activity,
                syncManager, unlockStateController, activityCallbackDispatcher)
            // Cached on the parent, so a later fragment component under the same parent wraps this
            // same preferences object.
            impl2.mPasswordSyncStatePreferenceProviderInstance = prefState
          }
          impl = SettingsFragmentLifecycleCallbacksImpl(prefState, 2)
          // Cached after creation, so repeated calls return the same wrapper.
          mPassmanSettingsFragmentLifecycleCallbacksInstance = impl
        }
        return impl
      }
      else -> {
        // Same steps against the other parent type. Each parent keeps its own preferences cache,
        // so the branch taken decides which cache is read and filled.
        impl = mPassmanSettingsFragmentLifecycleCallbacksInstance
        if (impl == null) {
          val impl3 = ((mSettingsActivityComponent) as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`)
          prefState = impl3.mPasswordSyncStatePreferenceProviderInstance
          if (prefState == null) {
            val activity = impl3.mActivity
            val syncManager = impl3.mYazekaAppMainApplicationComponent.cacheSyncManagerImpl()
            val unlockStateController = impl3.cacheUnlockStateController()
            val activityCallbackDispatcher = impl3.cacheActivityCallbackDispatcher()
            prefState = WebsiteUGCPreferences(activity,
                syncManager, unlockStateController, activityCallbackDispatcher)
            impl3.mPasswordSyncStatePreferenceProviderInstance = prefState
          }
          impl = SettingsFragmentLifecycleCallbacksImpl(prefState, 2)
          mPassmanSettingsFragmentLifecycleCallbacksInstance = impl
        }
        return impl
      }
    }
  }

  /**
   * As in the sibling component, a fresh config, host and provider are built on each call, with
   * identical arguments in both branches.
   */
  override fun spotterConfig(): SpotterConfig {
    when (classId) {
      0 -> {
        return AliceSpotterConfig(AliceHost(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this.mYazekaAppMainApplicationComponent,
            65, 0)))
      }
      else -> {
        return AliceSpotterConfig(AliceHost(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this.mYazekaAppMainApplicationComponent,
            65, 0)))
      }
    }
  }

  /**
   * The phrase spotter comes from the application component, whatever classId holds.
   */
  override fun spotterManager(): PhraseSpotter {
    when (classId) {
      0 -> {
        val impl = mYazekaAppMainApplicationComponent
        return impl.accessPhraseSpotter()
      }
      else -> {
        val impl = mYazekaAppMainApplicationComponent
        return impl.accessPhraseSpotter()
      }
    }
  }

  /**
   * Carries a classId and the two parent references for building a component later. Both fields
   * start as null, and this class does not check that they have been set.
   */
  class ComponentFactoryImpl(@JvmField val classId: Int) {
    @JvmField
    var fSettingsActivityComponent: Any? = null

    @JvmField
    var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`? = null
  }
}
