/*
 * Tells menu button registration listeners when the tab navigation controller is ready. A listener
 * registered after readiness is called at once and never stored. One registered earlier goes into
 * an observer list, and a new tab observer built over this registrator is attached to the
 * navigation events and kept in mTabModelObserver.
 */
package com.yandex.browser.omnibar.bars.address.menu;

import com.yandex.browser.tabs.navigation.TabNavigationEvents;

import org.chromium.base.ObserverList;

public final class BrowserMenuButtonRegistrator
    implements MenuButtonRegistrator
{
    public BrowserMenuButtonRegistrator$TabObserver mTabModelObserver;
    public final ObserverList mRegistrationListeners;
    public final TabNavigationEvents mTabNavigationEvents;

    public BrowserMenuButtonRegistrator(TabNavigationEvents tabNavigationEvents)
    {
        mRegistrationListeners = new ObserverList();
        mTabNavigationEvents = tabNavigationEvents;
    }

    public final void addRegistrationListener(MenuButtonRegistrationListener menuButtonRegistrationListener)
    {
        // Readiness is read at call time, so a listener added after the controller is ready gets
        // its callback right away.
        if (mTabNavigationEvents.mIsTabNavigationControllerReady)
        {
            menuButtonRegistrationListener.onRegistrationEvent();
            return;
        }
        mRegistrationListeners.addObserver(menuButtonRegistrationListener);
        // Deliver pending registrations once the tab navigation controller is ready
        mTabNavigationEvents.addObserver(mTabModelObserver = new BrowserMenuButtonRegistrator$TabObserver(this), true);
    }
}
