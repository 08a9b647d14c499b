/*
 * A finish listener for tutorial screens that removes the status and navigation bar color
 * overrides for one source, then passes the fragment and result to the delegate's
 * welcomeScreenEventsObserver.
 */
package ru.yandex.searchplugin.morda.standalone.welcome

import androidx.fragment.app.Fragment

import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.firstscreen.OnFirstScreenFinishListener
import com.yandex.browser.ui.NavigationBarManagerImpl

class TutorialFragmentFactoryDelegateExternalSyntheticLambda4(
    @JvmField val delegate: TutorialFragmentFactoryDelegate,
    @JvmField val classId: Int
) : OnFirstScreenFinishListener {

    // classId picks which color overrides are cleared before the observer is notified.
    override fun onScreenFinished(fragment: Fragment, result: Int) {
        // Any other classId, for example 0, skips the removals and only notifies the observer.
        when (classId) {
            // Clears the DIV_TUTORIAL overrides on both bars, the pair that
            // TutorialFragmentFactoryDelegateInstantiate10 puts.
            1 -> {
                (delegate.statusBarManager.get() as StatusBarManager).removeOverride(StatusBarColorSource.DIV_TUTORIAL)
                (delegate.navigationBarManager.get() as NavigationBarManagerImpl).removeOverride(NavigationBarColorSource.DIV_TUTORIAL)
                // The observer is notified only after both removals.
                delegate.welcomeScreenEventsObserver.onScreenFinished(fragment, result)
            }
            // Clears the TUTORIAL overrides;
            // TutorialFragmentFactoryDelegateExternalSyntheticLambda3 sets only the status bar
            // one, but the navigation bar removal is issued anyway.
            2 -> {
                (delegate.statusBarManager.get() as StatusBarManager).removeOverride(StatusBarColorSource.TUTORIAL)
                (delegate.navigationBarManager.get() as NavigationBarManagerImpl).removeOverride(NavigationBarColorSource.TUTORIAL)
                delegate.welcomeScreenEventsObserver.onScreenFinished(fragment, result)
            }
            else -> delegate.welcomeScreenEventsObserver.onScreenFinished(fragment, result)
        }
    }
}
