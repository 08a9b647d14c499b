/*
 * Hook that a proxy calls with the inflated bottom toolbar and, optionally, with its real
 * callbacks. When the proxy's destroy() runs, it sets mIsDestroyed and then runs and clears
 * mOnDestroyTasks on each instance.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.navigation.NtpBottomNavigationToolbarCallbacks;

public abstract class NtpBottomNavigationProxyImpl$AdditionalBottomNavigationInitializer {
    public boolean mIsDestroyed;
    public final ObserverList mOnDestroyTasks = new ObserverList();

    public abstract void onViewCreated(BottomNavigationToolbar bottomNavigationToolbar);

    public void onBottomNavigationToolbarCallbacksCreated(NtpBottomNavigationToolbarCallbacks ntpBottomNavigationToolbarCallbacks) {
    }
}
