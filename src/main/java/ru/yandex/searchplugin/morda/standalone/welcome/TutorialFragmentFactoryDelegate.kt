package ru.yandex.searchplugin.morda.standalone.welcome

import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.ui.NavigationBarManagerImpl
import javax.inject.Provider

/**
 * What the tutorial screens share: the system bars they color, the licence agreement they show
 * and the observer told when a screen finishes.
 */
class TutorialFragmentFactoryDelegate(
    @JvmField val statusBarManager: Provider<StatusBarManager>,
    @JvmField val navigationBarManager: Provider<NavigationBarManagerImpl>,
    @JvmField val licenseAgreement: Provider<ExternalBrowserLicenseAgreement>,
    @JvmField val welcomeScreenEventsObserver: WelcomeScreenEventsObserver,
) {
    /** Colors both system bars under DIV_TUTORIAL; finishing the div tutorial clears them. */
    fun setSystemControlsColor(color: Int, isDark: Boolean?) {
        statusBarManager.get().putOverride(
            0, StatusBarColorSource.DIV_TUTORIAL, StatusBarColorOverride(color)
        )
        navigationBarManager.get().putOverride(
            -1, NavigationBarColorSource.DIV_TUTORIAL, NavigationBarColorOverride(color)
        )
    }
}
