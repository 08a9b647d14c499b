/*
 * Supplies the profile login fragment with a view model factory, a dark theme and a navigator.
 * Each method branches on classId, but all of its branches compute the same thing, so the id does
 * not change any result. Nothing is cached here: the factory and the navigator are rebuilt on
 * every call, while the theme and the router come from the settings activity subcomponent.
 */
package com.yandex.browser

import com.yandex.browser.profile.login.impl.di.ProfileLoginFragmentComponent
import com.yandex.browser.profile.login.impl.fragment.ProfileLoginFragment
import com.yandex.browser.profile.login.impl.internal.ProfileLoginViewModelFactory
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.imagesearch.qr.QrStreamController

public class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$LibBroProfileLoginFragmentComponentImpl`(
  @JvmField public val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
  @JvmField public val mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
  @JvmField public val mFragment: ProfileLoginFragment,
  @JvmField public val classId: Int
) : ProfileLoginFragmentComponent {
  /**
   * Each call builds a new factory from the view model provider map and the assisted-inject
   * factory map of the application component.
   */
  public override fun viewModelFactory(): ProfileLoginViewModelFactory = when(classId) {
    0 -> ProfileLoginViewModelFactory(mYazekaAppMainApplicationComponent.accessMapClassAnyProviderViewModel(), mYazekaAppMainApplicationComponent.accessMapClassAnyViewModelAssistedInjectFactory())

    1 -> ProfileLoginViewModelFactory(mYazekaAppMainApplicationComponent.accessMapClassAnyProviderViewModel(), mYazekaAppMainApplicationComponent.accessMapClassAnyViewModelAssistedInjectFactory())

    else -> ProfileLoginViewModelFactory(mYazekaAppMainApplicationComponent.accessMapClassAnyProviderViewModel(), mYazekaAppMainApplicationComponent.accessMapClassAnyViewModelAssistedInjectFactory())
  }

  /**
   * Delegates to the activity subcomponent, so the result is whatever that subcomponent returns
   * for every id.
   */
  public override fun darkTheme(): DarkTheme = when(classId) {
    0 -> mAppSettingsActivitySubcomponent.accessDarkTheme()

    1 -> mAppSettingsActivitySubcomponent.accessDarkTheme()

    else -> mAppSettingsActivitySubcomponent.accessDarkTheme()
  }

  /**
   * Each call creates a new controller. The router comes from the activity subcomponent's cache,
   * and both PushTokenHistograms (with 11) and JvmNetwork wrap this component's fragment.
   */
  public override fun navigator(): QrStreamController = when(classId) {
    0 -> QrStreamController(mAppSettingsActivitySubcomponent.cachePhoneSettingsRouter(), PushTokenHistograms(mFragment, 11), JvmNetwork(mFragment))

    1 -> QrStreamController(mAppSettingsActivitySubcomponent.cachePhoneSettingsRouter(), PushTokenHistograms(mFragment, 11), JvmNetwork(mFragment))

    else -> QrStreamController(mAppSettingsActivitySubcomponent.cachePhoneSettingsRouter(), PushTokenHistograms(mFragment, 11), JvmNetwork(mFragment))
  }
}
