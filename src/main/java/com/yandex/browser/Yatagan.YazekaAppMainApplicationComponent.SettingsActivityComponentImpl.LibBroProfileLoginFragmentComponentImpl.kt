/*
 * Supplies ProfileLoginFragment with its dark theme, a navigator and a view model factory. The
 * theme and router come from the parent settings activity component, and the view model maps come
 * from the application component. The builder passes in a classId of 0, 1 or 2, and every branch
 * builds the same objects. Apart from what the parents return, every call creates new objects.
 */
package com.yandex.browser

import com.yandex.browser.profile.login.impl.di.ProfileLoginFragmentComponent
import com.yandex.browser.profile.login.impl.fragment.ProfileLoginFragment
import com.yandex.browser.profile.login.impl.internal.ProfileLoginViewModelFactory
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.imagesearch.qr.QrStreamController

class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$LibBroProfileLoginFragmentComponentImpl`(
    val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    val mSettingsActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`,
    val mFragment: ProfileLoginFragment,
    val classId: Int
) : ProfileLoginFragmentComponent {

    /**
     * Read from the parent on each call; this component keeps no copy of the theme.
     */
    override fun darkTheme(): DarkTheme = when (classId) {
        0 -> mSettingsActivityComponent.accessDarkTheme()
        1 -> mSettingsActivityComponent.accessDarkTheme()
        else -> mSettingsActivityComponent.accessDarkTheme()
    }

    /**
     * A new QrStreamController on each call, combining the parent's settings router with two new
     * helpers built over the fragment this component was made with, one of them also given the
     * fixed value 11.
     */
    override fun navigator(): QrStreamController = when (classId) {
        0 -> QrStreamController(mSettingsActivityComponent.cacheSearchAppSettingsRouter(), PushTokenHistograms(mFragment, 11), JvmNetwork(mFragment))
        1 -> QrStreamController(mSettingsActivityComponent.cacheSearchAppSettingsRouter(), PushTokenHistograms(mFragment, 11), JvmNetwork(mFragment))
        else -> QrStreamController(mSettingsActivityComponent.cacheSearchAppSettingsRouter(), PushTokenHistograms(mFragment, 11), JvmNetwork(mFragment))
    }

    /**
     * A new factory on each call, built from two maps that the application component returns: one
     * of view model providers and one of assisted inject factories.
     */
    override fun viewModelFactory(): ProfileLoginViewModelFactory = when (classId) {
        0 -> ProfileLoginViewModelFactory(mYazekaAppMainApplicationComponent.accessMapClassAnyProviderViewModel(), mYazekaAppMainApplicationComponent.accessMapClassAnyViewModelAssistedInjectFactory())
        1 -> ProfileLoginViewModelFactory(mYazekaAppMainApplicationComponent.accessMapClassAnyProviderViewModel(), mYazekaAppMainApplicationComponent.accessMapClassAnyViewModelAssistedInjectFactory())
        else -> ProfileLoginViewModelFactory(mYazekaAppMainApplicationComponent.accessMapClassAnyProviderViewModel(), mYazekaAppMainApplicationComponent.accessMapClassAnyViewModelAssistedInjectFactory())
    }
}
