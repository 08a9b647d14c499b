/*
 * Listens for the first visibility change of the bottom toolbar. It unregisters itself after
 * handling exactly one change, visible or not. Only when that change shows the toolbar and real
 * callbacks already exist does it request a data refresh with flag 1.
 */
package ru.yandex.searchplugin.navigation.toolbar;

public final class NtpBottomNavigationProxyImpl$BottomBarVisibilityListener implements NtpBottomNavigationToolbarVisibilityController$VisibilityListener {
    public final NtpBottomNavigationProxyImpl proxy;
    public boolean mFirstTimeShown;

    public NtpBottomNavigationProxyImpl$BottomBarVisibilityListener(NtpBottomNavigationProxyImpl ntpBottomNavigationProxyImpl) {
        proxy = ntpBottomNavigationProxyImpl;
        mFirstTimeShown = true;
    }

    @Override
    public final void onVisibilityChanged(boolean isBottomNavigationToolbarVisible, boolean flag) {
        if (isBottomNavigationToolbarVisible) {
            if (mFirstTimeShown) {
                mFirstTimeShown = false;
                NtpBottomNavigationToolbarCallbacksImpl ntpBottomNavigationToolbarCallbacks = proxy.mBottomNavigationToolbarCallbacks;
                if (ntpBottomNavigationToolbarCallbacks != null) {
                    ntpBottomNavigationToolbarCallbacks.notifyDataChanged(1);
                }
            }
        }
        // Removal runs on every call, so the listener never sees a second change and
        // mFirstTimeShown only matters for the first call.
        NtpBottomNavigationToolbarVisibilityController ntpBottomNavigationToolbarVisibilityController = (NtpBottomNavigationToolbarVisibilityController) proxy.mBntVisibilityController.get();
        ntpBottomNavigationToolbarVisibilityController.removeObserver(this);
    }
}
