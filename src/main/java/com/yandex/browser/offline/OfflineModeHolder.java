/*
 * Tracks whether the active web contents shows an offline page and tells OfflineModeChangeListener
 * instances when that flag flips. The constructor observes active-contents changes, captures the
 * current contents, attaches a NavigationWaiter when contents exist, computes the first state and
 * registers for activity destruction. updateState derives the flag from the bridge's native
 * checks, and onActivityDestroy detaches the waiter.
 */
package com.yandex.browser.offline;

import J.N;

import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.utils.ActiveContentsObserver;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.WebContents;

public final class OfflineModeHolder implements ActivityDestroy {
    public final OfflinePageBridgeForActivity mOfflinePageBridge;
    public final ObserverList<OfflineModeChangeListener> mListeners = new ObserverList<>();
    public NavigationWaiter mOfflineObserver;
    public WebContents mCurrentWebContents;
    /**
     * Last computed flag; it starts false and is changed only inside updateState.
     */
    public boolean mIsCurrentPageOffline;

    public OfflineModeHolder(ActiveWebContents activeWebContentsDelayer,
            OfflinePageBridgeForActivity offlinePageBridge,
            ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mOfflinePageBridge = offlinePageBridge;
        activeWebContentsDelayer.addObserver(new ActiveContentsObserver(this, 4));
        this.mCurrentWebContents = activeWebContentsDelayer.getActiveWebContents();
        if (mCurrentWebContents != null) {
            // Built only when active contents exist; otherwise the field stays null, which
            // onActivityDestroy checks.
            this.mOfflineObserver = new NavigationWaiter(this, mCurrentWebContents, 9);
        }
        // Because the flag starts false, this first call fires onOfflineModeChange only if the
        // page is already offline.
        updateState();
        if (mIsCurrentPageOffline) {
            for (OfflineModeChangeListener listener : this.mListeners) {
                listener.onSwitchedToOfflineTab();
            }
        }

        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityDestroy() {
        if (this.mOfflineObserver != null) {
            // Calls observe(null) before dropping the reference; clearing the field makes a second
            // destroy call do nothing.
            this.mOfflineObserver.observe(null);
            this.mOfflineObserver = null;
        }
    }

    public void updateState() {
        // The page counts as offline only once the browser process is ready and either native check passes.
        boolean isCurrentPageOffline = this.mCurrentWebContents != null
                && this.mOfflinePageBridge.mBrowserLoadingController.isBrowserProcessReady()
                && (N.Mmgl0zEx(this.mOfflinePageBridge.getOfflinePageBridge().mNativeOfflinePageBridge,
                        mCurrentWebContents)
                        || N.MYT2RMuB(this.mOfflinePageBridge.getOfflinePageBridge().mNativeOfflinePageBridge,
                        mCurrentWebContents));
        // Listeners hear only transitions: two updates that both compute true fire
        // onOfflineModeChange(true) once.
        if (isCurrentPageOffline != mIsCurrentPageOffline) {
            mIsCurrentPageOffline = isCurrentPageOffline;
            for (OfflineModeChangeListener listener : this.mListeners) {
                listener.onOfflineModeChange(isCurrentPageOffline);
            }
        }
    }
}
