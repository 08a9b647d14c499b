/*
 * A StatusBarPainter that passes each requested color to the delegate's status bar manager as a
 * TUTORIAL override.
 */
package ru.yandex.searchplugin.morda.standalone.welcome

import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.firstscreen.StatusBarPainter

class TutorialFragmentFactoryDelegateExternalSyntheticLambda3(
    @JvmField val delegate: TutorialFragmentFactoryDelegate
) : StatusBarPainter {

    /**
     * isDark is ignored, and only the status bar gets an override; the navigation bar is left
     * untouched.
     */
    override fun setStatusBarColor(color: Int, isDark: Boolean?) {
        (delegate.statusBarManager.get() as StatusBarManager).putOverride(0, StatusBarColorSource.TUTORIAL, StatusBarColorOverride(color))
    }
}
