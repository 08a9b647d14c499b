/*
 * Gives an activity access to the profile's offline page bridge, with the deletion and lookup
 * methods first checking whether the browser process is ready. Deletion requests made before
 * readiness are stored as runnables keyed by their callback. Once ready, callbacks are wrapped and
 * tracked in mCallbacks, so onActivityDestroy can cancel any still outstanding, remove the loading
 * listener and detach registered model observers. The bridge is fetched from the last used regular
 * profile on first need and then cached.
 */
package com.yandex.browser.offline;

import J.N;


import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.browser.utils.StubCallback;
import com.yandex.browser.utils.CancelableCallbacksTracker$wrap$1;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.chromium.base.Callback;
import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.offlinepages.ClientId;
import org.chromium.chrome.browser.offlinepages.OfflinePageBridge;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileKey;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.content_public.browser.WebContents;

public final class OfflinePageBridgeForActivity implements ActivityDestroy {
	public final BrowserLoadingController mBrowserLoadingController;
	/**
	 * Set only when the process was not ready at construction; otherwise it stays null, which
	 * onActivityDestroy checks before removing it.
	 */
	public OfflinePageBridgeForActivity$BrowserLoadingListener mBrowserLoadingListener;
    public OfflinePageBridge mOfflinePageBridge;
    public final ObserverList<OfflinePageBridge.OfflinePageModelObserver> mOfflinePageModelObservers =
            new ObserverList<>();
    /**
     * Keyed by the caller's callback, so a repeated request with the same callback replaces the
     * earlier queued runnable instead of adding a second one.
     */
    public final LinkedHashMap mPendingRunnables = new LinkedHashMap();
    public final ObserverList mCallbacks = new ObserverList();

	public OfflinePageBridgeForActivity(BrowserLoadingController browserLoadingController,
			ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mBrowserLoadingController = browserLoadingController;
        // The listener is only needed while waiting for the process; when it is already ready,
        // none is registered.
        if (!browserLoadingController.isBrowserProcessReady()) {
            this.mBrowserLoadingListener = new OfflinePageBridgeForActivity$BrowserLoadingListener(this);
            browserLoadingController.addLoadingListener(mBrowserLoadingListener);
        }

        // Registering here is what makes onActivityDestroy run its cleanup when the activity is
        // destroyed.
        activityCallbackDispatcher.addListener(this);
	}

    public void deleteOfflinePagesByCliendId(ArrayList list, StubCallback callback) {
        if (this.mBrowserLoadingController.isBrowserProcessReady()) {
            // The bridge receives the tracked wrapper rather than the caller's callback, so
            // onActivityDestroy cancels exactly what the bridge holds.
            CancelableCallbacksTracker$wrap$1 trackedDeleteCallback = wrap(callback);
            this.mCallbacks.addObserver(trackedDeleteCallback);
            OfflinePageBridge offlinePageBridge = this.getOfflinePageBridge();
            offlinePageBridge.deletePagesByClientId(list, trackedDeleteCallback);
        } else {
            // Repeats the same call later with the original arguments; if run after readiness, it
            // takes the first branch.
            Runnable offlinePageDeleteRunnable = () -> deleteOfflinePagesByCliendId(list, callback);
            this.mPendingRunnables.put(callback, offlinePageDeleteRunnable );
        }
    }

    /**
     * The callback is tracked in mCallbacks until it runs, so destroy can cancel it.
     */
    public CancelableCallbacksTracker$wrap$1 wrap(Callback callback) {
        return new CancelableCallbacksTracker$wrap$1(this, callback);
    }

    public OfflinePageBridge getOfflinePageBridge() {
        // The field is set only when a profile exists; with no profile this call returns null and
        // the next call tries the lookup again.
        if (this.mOfflinePageBridge == null) {
            Profile profile = ProfileManager.getLastUsedRegularProfile();
            this.mOfflinePageBridge = profile == null
                    ? null
                    : (OfflinePageBridge) N.MspGcmXb(
                            (ProfileKey) N.MjGj0xKY(profile.mNativeProfile));
        }

        return this.mOfflinePageBridge;
    }

    public boolean isOfflinePage(BaseTabController baseTabController) {
        // A not-ready process, no controller, no Chromium tab or no web contents each yield false
        // rather than an exception.
        if (!mBrowserLoadingController.isBrowserProcessReady()) {
            return false;
        } else if (baseTabController == null) {
            return false;
        }

        ChromiumTab chromiumTab = baseTabController.getChromiumTab();
        if (chromiumTab == null) {
        	return false;
        }

        WebContents webContents = chromiumTab.getWebContents();
        if (webContents == null) {
            return false;
        }

        // The answer comes from a native call given the bridge's native handle and the tab's web
        // contents.
        return N.Mmgl0zEx(getOfflinePageBridge().mNativeOfflinePageBridge, webContents);
    }

    public void maybeDeleteRecentPageForTab(BaseTabController baseTabController) {
        // Unlike deleteOfflinePagesByCliendId, nothing is queued when the process is not ready,
        // and the stub callback is not tracked for cancellation.
        if (this.mBrowserLoadingController.isBrowserProcessReady()) {
        	int id = baseTabController.getIdForOfflinePage();
        	// -1 means the tab has no offline page id; for id 7 the deleted pages are those with
        	// client id "last_n" / "7".
        	if (id != -1) {
                ClientId clientId = new ClientId("last_n", String.valueOf(id));
                OfflinePageBridge offlinePageBridge = getOfflinePageBridge();
                StubCallback stubCallback = new StubCallback(0);
                ArrayList list = new ArrayList();
                list.add(clientId);
                offlinePageBridge.deletePagesByClientId(list, stubCallback);
        	}
        }
    }

    @Override
    public void onActivityDestroy() {
        if (mBrowserLoadingListener != null) {
            this.mBrowserLoadingController.removeLoadingListener(this.mBrowserLoadingListener);
        }
        // Callbacks still outstanding at destruction are cancelled rather than left for the bridge
        // to run.
        for (Object callback : this.mCallbacks) {
            ((CancelableCallback) callback).cancel();
        }
        mCallbacks.clear();
        // Observers are only removed from a bridge that was actually fetched; the local list is
        // cleared either way.
        if (this.mOfflinePageBridge != null) {
            for (OfflinePageBridge.OfflinePageModelObserver observer : this.mOfflinePageModelObservers) {
                this.mOfflinePageBridge.mObservers.removeObserver(observer);
            }
        }
        this.mOfflinePageModelObservers.clear();
        // Queued deletions are discarded without being run.
        mPendingRunnables.clear();
    }
}
