/*
 * Tracks recent offline pages in the "last_n" namespace against the offline page bridge of the
 * last used regular profile. When the activity is created with native, it hands the bridge's
 * native handle, the namespace, an empty list and a cancelable init callback to N, then attaches
 * an OfflinePageSaver$1 observer to the bridge. On destroy it cancels the init callback if it is
 * still set, drops waiting ready callbacks and detaches the observer. mInProgressList maps a
 * ClientId to a set of offline ids.
 */
package com.yandex.browser.offline;

import J.N;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.offlinepages.ClientId;
import org.chromium.chrome.browser.offlinepages.OfflinePageBridge;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileKey;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.media.MediaDrmBridge$5;

public final class RecentPagesSyncModel implements ActivityCreateWithNative, ActivityDestroy {

    public final HashMap mPages = new HashMap(50);
    /**
     * Maps ClientId to its in-progress offline ids. Empty sets are removed, so any key present has
     * at least one id.
     */
    public final HashMap mInProgressList = new HashMap(50);
    public final ArrayList mReadyCallbacks = new ArrayList();
    public CancelableCallback mInitCallback;
    public boolean mIsReady = false;
    public final ObserverList mObservers = new ObserverList();
    public final String mNamespace;
    public OfflinePageSaver$1 mInnerObserver;

    /**
     * Static helper that takes the model explicitly. An unknown ClientId or id is ignored, and
     * removing the last id drops the key. For example, {c:[5,7]} becomes {c:[5]} after removing 7,
     * then {} after removing 5. offlineId is boxed to Long, so removal matches only Long elements.
     */
    public static void removePageFromInProgressList(RecentPagesSyncModel model, ClientId clientId, long offlineId) {
        HashMap inProgressList = model.mInProgressList;
        Set set = (Set) inProgressList.get(clientId);
        if (set != null) {
            set.remove(offlineId);
            if (set.isEmpty()) {
                inProgressList.remove(clientId);
            }
        }
    }

    @Override
    public void onActivityCreateWithNative(Bundle args) {

        final MediaDrmBridge$5 callback = new MediaDrmBridge$5(this, 2);
        // The wrapper lets onActivityDestroy cancel the callback if the activity is torn down
        // before the result comes back.
        mInitCallback = new CancelableCallback(callback, null);
        Profile profile = ProfileManager.getLastUsedRegularProfile();
        OfflinePageBridge bridge = null;
        if (profile != null) {
            ProfileKey profileKey = (ProfileKey) N.MjGj0xKY(profile.mNativeProfile);
            bridge = (OfflinePageBridge) N.MspGcmXb(profileKey);
        }
        ArrayList arrayList = new ArrayList();
        String namespace = mNamespace;
        CancelableCallback cancelableCallback = mInitCallback;
        long nativeOfflinePageBridge = bridge.mNativeOfflinePageBridge;
        N.MJ$y30Dy(nativeOfflinePageBridge, arrayList, namespace, cancelableCallback);

        // The observer is created only here, so onActivityDestroy skips removal if creation never
        // ran.
        mInnerObserver = new OfflinePageSaver$1(this, 2);
        Profile regularProfile = ProfileManager.getLastUsedRegularProfile();
        OfflinePageBridge offlinePageBridge = null;
        if (regularProfile != null) {
            ProfileKey profileKey = (ProfileKey) N.MjGj0xKY(regularProfile.mNativeProfile);
            offlinePageBridge = (OfflinePageBridge) N.MspGcmXb(profileKey);
        }
        OfflinePageSaver$1 observer = mInnerObserver;
        offlinePageBridge.mObservers.addObserver(observer);
    }

    @Override
    public void onActivityDestroy() {
        // The null checks make destroy harmless when create never ran or when destroy runs a
        // second time.
        if (mInitCallback != null) {
            mInitCallback.cancel();
            mInitCallback = null;
        }

        // Waiting ready callbacks are dropped without being run.
        mReadyCallbacks.clear();
        if (mInnerObserver != null) {
            // The bridge is looked up again from the current last used regular profile rather than
            // cached from create.
            Profile profile = ProfileManager.getLastUsedRegularProfile();
            OfflinePageBridge offlineBridge = null;
            if (profile != null) {
                ProfileKey profileKey = (ProfileKey) N.MjGj0xKY(profile.mNativeProfile);
                offlineBridge = (OfflinePageBridge) N.MspGcmXb(profileKey);
            }
            OfflinePageSaver$1 observer = mInnerObserver;
            offlineBridge.mObservers.removeObserver(observer);
            mInnerObserver = null;
        }
    }

    public RecentPagesSyncModel(ActivityCallbackDispatcher dispatcher) {
        // The namespace is fixed to "last_n", the only namespace
        // OfflinePageStatusReporter.getTabByClientId resolves to tabs.
        mNamespace = "last_n";
        dispatcher.addListener(this);
    }
}
