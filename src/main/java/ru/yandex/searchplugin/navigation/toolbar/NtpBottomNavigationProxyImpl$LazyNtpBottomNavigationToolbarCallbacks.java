/*
 * Stands in for the real toolbar callbacks before the proxy has created them, because
 * getBottomNavigationToolbarCallbacks() hands this object out from construction on. Each call
 * forwards to proxy.mBottomNavigationToolbarCallbacks once it is non-null. Before that, drop() and
 * setSeparatorVisible() record state in fields, and the notify methods are silently discarded. The
 * proxy's initializeViews reads the recorded fields, replays them onto the real callbacks and
 * flushes the pending offset subscriptions.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.browser.base.utils.SingleIteratorObserverList;

import flex.utils.kotlin.CoroutinesDispatchers;

import ru.yandex.searchplugin.navigation.NtpBottomNavigationToolbarCallbacks;

public final class NtpBottomNavigationProxyImpl$LazyNtpBottomNavigationToolbarCallbacks implements NtpBottomNavigationToolbarCallbacks {
    /**
     * Starts true and becomes false only if drop() is called before the real callbacks exist;
     * initializeViews then calls drop() on them instead of raising the toolbar.
     */
    public boolean mIsLifted;
    /**
     * Starts true; initializeViews passes the stored value to the real setSeparatorVisible().
     */
    public boolean mIsSeparatorVisible;
    public final NtpBottomNavigationProxyImpl proxy;
    /**
     * Emptied by initializeViews once the real callbacks exist.
     */
    public final SingleIteratorObserverList mViewCreatedListeners;
    /**
     * Holds LazySubsciption entries in its main list; initializeViews sets default_ to the real
     * offset observer and creates each subscription that is not closed.
     */
    public final CoroutinesDispatchers mPendingBntOffsetObserver;

    public NtpBottomNavigationProxyImpl$LazyNtpBottomNavigationToolbarCallbacks(NtpBottomNavigationProxyImpl ntpBottomNavigationProxyImpl) {
        proxy = ntpBottomNavigationProxyImpl;
        mIsLifted = true;
        mIsSeparatorVisible = true;
        mViewCreatedListeners = new SingleIteratorObserverList();
        mPendingBntOffsetObserver = new CoroutinesDispatchers();
    }

    @Override
    public final void drop() {
        NtpBottomNavigationToolbarCallbacksImpl ntpBottomNavigationToolbarCallbacks = proxy.mBottomNavigationToolbarCallbacks;
        if (ntpBottomNavigationToolbarCallbacks != null) {
            ntpBottomNavigationToolbarCallbacks.drop();
        } else {
            mIsLifted = false;
        }
    }

    public final boolean isAtHomeState() {
        // The toolbar always reports being at its home state.
        return true;
    }

    @Override
    public final void notifyAppearanceChanged(int flags) {
        NtpBottomNavigationToolbarCallbacksImpl ntpBottomNavigationToolbarCallbacks = proxy.mBottomNavigationToolbarCallbacks;
        if (ntpBottomNavigationToolbarCallbacks != null) {
            ntpBottomNavigationToolbarCallbacks.notifyAppearanceChanged(flags);
        }
    }

    @Override
    public final void notifyDataChanged(int flags) {
        NtpBottomNavigationToolbarCallbacksImpl ntpBottomNavigationToolbarCallbacks = proxy.mBottomNavigationToolbarCallbacks;
        if (ntpBottomNavigationToolbarCallbacks != null) {
            ntpBottomNavigationToolbarCallbacks.notifyDataChanged(flags);
        }
    }

    @Override
    public final void notifyDataChanged() {
        NtpBottomNavigationToolbarCallbacksImpl ntpBottomNavigationToolbarCallbacks = proxy.mBottomNavigationToolbarCallbacks;
        if (ntpBottomNavigationToolbarCallbacks != null) {
            ntpBottomNavigationToolbarCallbacks.notifyDataChanged();
        }
    }

    @Override
    public final void setSeparatorVisible(boolean visible) {
        NtpBottomNavigationToolbarCallbacksImpl ntpBottomNavigationToolbarCallbacks = proxy.mBottomNavigationToolbarCallbacks;
        if (ntpBottomNavigationToolbarCallbacks != null) {
            ntpBottomNavigationToolbarCallbacks.setSeparatorVisible(false);
        } else {
            mIsSeparatorVisible = false;
        }
    }

    public final void updateAtHomeState(boolean isAtHome) {
    }
}
