/*
 * Collects a settings activity component, the application component and a ProfileLoginFragment,
 * then builds a LibBroProfileLoginFragmentComponentImpl from them. The builder interface only sets
 * the fragment, so whoever creates this object must assign both component fields directly before
 * build(). A missing field or fragment makes build() throw UninitializedPropertyAccessException.
 */
package com.yandex.browser


import com.yandex.browser.profile.login.impl.di.`ProfileLoginFragmentComponent$Builder`
import com.yandex.browser.profile.login.impl.di.ProfileLoginFragmentComponent
import com.yandex.browser.profile.login.impl.fragment.ProfileLoginFragment

/**
 * Ids 0 and 1 pass through to the built component unchanged, and any other value reaches it as 2.
 */
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl`(
    val classId: Int
) : `ProfileLoginFragmentComponent$Builder` {
    lateinit var fSettingsActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`
    lateinit var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
    lateinit var mFragment: ProfileLoginFragment

    /**
     * Returns this so the calls chain, as in fragment(f).build(); a second call replaces the
     * stored fragment.
     */
    override fun fragment(fragment: ProfileLoginFragment): `ProfileLoginFragmentComponent$Builder` = when (classId) {
        0 -> {
            mFragment = fragment
            this
        }
        1 -> {
            mFragment = fragment
            this
        }
        else -> {
            mFragment = fragment
            this
        }
    }

    /**
     * Example: a builder made with classId 5 produces a component whose classId is 2.
     */
    override fun build(): ProfileLoginFragmentComponent = when (classId) {
        0 -> `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$LibBroProfileLoginFragmentComponentImpl`(
            fYazekaAppMainApplicationComponent, fSettingsActivityComponent, mFragment, 0)
        1 -> `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$LibBroProfileLoginFragmentComponentImpl`(
            fYazekaAppMainApplicationComponent, fSettingsActivityComponent, mFragment, 1)
        else -> `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$LibBroProfileLoginFragmentComponentImpl`(
            fYazekaAppMainApplicationComponent, fSettingsActivityComponent, mFragment, 2)
    }
}
