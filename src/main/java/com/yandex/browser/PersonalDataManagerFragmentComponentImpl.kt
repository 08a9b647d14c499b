/*
 * Supplies the dependencies of a personal data manager settings fragment, acting as a child of one
 * of two parent settings components. Almost every accessor branches on classId, casts
 * mSettingsActivityComponent to the matching parent type and forwards to that parent's cache or
 * access method, or goes straight to the application component. A few objects are built here on
 * first use and kept in nullable fields so later calls return the same instance. The fragment
 * handed to the constructor is held only to build the menu events handler. classId must match the
 * parent's runtime type, or the cast throws ClassCastException.
 */
package com.yandex.browser

import androidx.fragment.app.Fragment

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks
import com.yandex.alice.AliceHost
import com.yandex.alice.AliceSpotterConfig
import com.yandex.alice.SpotterConfig
import com.yandex.alice.voice.PhraseSpotter
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.personaldatamanager.LoyaltyCardsActivityLauncher
import com.yandex.browser.personaldatamanager.SettingsMenuItem
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent
import com.yandex.browser.preferences.fragments.PersonalDataManagerFragment
import com.yandex.browser.root.`MainRoot$MenuUmaWrapper`
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.NavigationBarSystemState

import okhttp3.internal.connection.RouteSelector

import com.yandex.browser.preferences.AppSettingsController
import ru.yandex.searchlib.InstallManager

import yads.AliceMenuActionsHandler

/**
 * One instance serves one fragment. The parent is typed Any because it may be either of two
 * component classes, and classId is the only record of which one it is.
 */
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl`(
    @JvmField val mSettingsActivityComponent: Any,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    personalDataManagerFragment: PersonalDataManagerFragment,
    // 0: hosted by the settings activity component, otherwise by the app settings activity subcomponent
    @JvmField val classId: Int
) : BaseSettingsFragmentWithNavigationComponent {
  @JvmField
  var mPersonalDataManagerLogoControllerInstance: JvmNetwork? = null

  @JvmField
  var mLoyaltyCardsActivityLauncherInstance: LoyaltyCardsActivityLauncher? = null

  /**
   * Reporter shared with cacheMenuEventsHandler. It is set the first time that method needs it and
   * reused afterwards.
   */
  @JvmField
  var mMenuFragmentReporterInstance: `MainRoot$MenuUmaWrapper`? = null

  @JvmField
  var mMenuFragmentControllerInstance: AliceMenuActionsHandler? = null

  /**
   * Holds the InstallManager built by cacheMenuEventsHandler. It stays null until the first
   * successful call.
   */
  @JvmField
  var mMenuEventsHandlerInstance: InstallManager? = null

  /**
   * The fragment this component serves, kept as a plain Fragment. Its only use here is as the
   * first InstallManager argument.
   */
  @JvmField
  val mFragment: Fragment

  /**
   * Created by settingsLifecycleCallbacks on first call, then returned unchanged by every later
   * call.
   */
  @JvmField
  var mSettingsFragmentLifecycleCallbacksInstance: SettingsFragmentLifecycleCallbacks? = null

  init {
    mFragment = personalDataManagerFragment
  }

  /**
   * Both parent types expose a method of the same name, so the branches differ only in the cast. A
   * classId of 0 with the other parent type throws ClassCastException here.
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

  /**
   * Forwards to the parent's cached settings controller, so every fragment under that parent gets
   * the same object.
   */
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

  /**
   * Dark theme is read through the parent, not the application component, so it follows whichever
   * parent hosts this fragment.
   */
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
   * Builds a new WebSearcher on each call from two optional objects of the application component.
   * Nothing is cached, so two calls return different objects, and classId has no effect on the
   * result.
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
   * Comes from the application component, so the result is the same whichever parent hosts this
   * fragment.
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
   * Delegates to the parent's cached resolver, so it is shared by all fragments of that parent.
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
   * Not an override, unlike its neighbours; it returns the parent's cached back-navigation
   * controller.
   */
  fun settingsBackNavigationController(): NavigationBarSystemState {
    when (classId) {
      0 -> {
        val impl = ((mSettingsActivityComponent) as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`)
        return impl.cacheSettingsBackNavigationControllerImpl()
      }
      else -> {
        val impl = ((mSettingsActivityComponent) as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`)
        return impl.cacheSettingsBackNavigationControllerImpl()
      }
    }
  }

  /**
   * Both branches are identical. The field is assigned just before the !! read when it was null,
   * so the read sees a non-null value.
   */
  override fun settingsLifecycleCallbacks(): SettingsFragmentLifecycleCallbacks {
    when (classId) {
      0 -> {
        if (mSettingsFragmentLifecycleCallbacksInstance == null) {
          mSettingsFragmentLifecycleCallbacksInstance = SettingsFragmentLifecycleCallbacks()
        }
        return this.mSettingsFragmentLifecycleCallbacksInstance!!
      }
      else -> {
        if (mSettingsFragmentLifecycleCallbacksInstance == null) {
          mSettingsFragmentLifecycleCallbacksInstance = SettingsFragmentLifecycleCallbacks()
        }
        return this.mSettingsFragmentLifecycleCallbacksInstance!!
      }
    }
  }

  /**
   * Fresh AliceSpotterConfig, AliceHost and provider objects are built on every call; nothing is cached.
   * Both branches pass the same arguments.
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
   * Taken from the application component; the same object is returned whatever classId holds.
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
   * Builds the menu events handler once and caches it. Its inputs come from three places: this
   * component (fragment, reporter), the parent (navigation controller, settings menu item, unlock
   * state controller) and the application component (accessibility helper, event reporter source).
   * The menu item and the reporter are themselves created on demand and written back to their
   * caches: the menu item on the parent, the reporter on this component.
   */
  fun cacheMenuEventsHandler(): InstallManager {
    var headerView: InstallManager?
    when (classId) {
      0 -> {
        val impl = ((mSettingsActivityComponent) as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`)
        headerView = mMenuEventsHandlerInstance
        if (headerView == null) {
          headerView = InstallManager(mFragment,
              impl.cacheBasePreferencesNavigationController(),
              impl.mSettingsMenuItemInstance?:SettingsMenuItem(
                  impl.mActivity).also {
                    // Stored on the parent, so other child components of the same parent reuse
                    // this menu item instead of building their own.
                    impl.mSettingsMenuItemInstance = it
                  },
              impl.cacheUnlockStateController(),
              mYazekaAppMainApplicationComponent.optOfAccessibilityManagerHelper(),
              mMenuFragmentReporterInstance?:`MainRoot$MenuUmaWrapper`(
                mYazekaAppMainApplicationComponent.optOfPersonalDataManagerEventReporter())
                  .also {
                    // Saved here, so any later construction in this component reuses the same
                    // reporter.
                    mMenuFragmentReporterInstance = it
                  })
          // Assigned only after the constructor returns. If construction throws, the field stays
          // null and the next call builds again.
          mMenuEventsHandlerInstance = headerView
        }
        return headerView
      }
      else -> {
        // Same steps as the branch above, against the other parent type. The menu item cache read
        // and written is therefore that parent's own.
        val impl = ((mSettingsActivityComponent) as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`)
        headerView = mMenuEventsHandlerInstance
        if (headerView == null) {
          headerView = InstallManager(mFragment,
              impl.cacheBasePreferencesNavigationController(),
              impl.mSettingsMenuItemInstance?:SettingsMenuItem(
                  impl.mActivity).also {
                    impl.mSettingsMenuItemInstance = it
                  },
              impl.cacheUnlockStateController(),
              mYazekaAppMainApplicationComponent.optOfAccessibilityManagerHelper(),
              mMenuFragmentReporterInstance?:`MainRoot$MenuUmaWrapper`(
                mYazekaAppMainApplicationComponent.optOfPersonalDataManagerEventReporter()).also {
                    mMenuFragmentReporterInstance = it
                  })
          mMenuEventsHandlerInstance = headerView
        }
        return headerView
      }
    }
  }
}
