/*
 * Runs browsing-data removal requests one at a time through a static FIFO shared by all instances.
 * startRemoving enqueues a request and starts the head only if the queue was empty. When a removal
 * finishes, dispatchBrowsingDataRemoved notifies the listeners, drops the finished request and
 * starts the next head. Starting a request means passing its flags, time delta and preserved
 * domains to N.MplhQcS7. Requests are compared by value, so an equal request that is already
 * waiting is not queued twice.
 */
package com.yandex.browser.browsingdata;

import J.N;

import android.app.Application;

import com.yandex.alice.DialogSession;
import com.yandex.browser.cache.CacheRequest;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.cache.ClearCacheCallback;
import com.yandex.browser.cache.ClearCacheRequest;
import com.yandex.browser.cache.ClearCacheRequest$ChromiumCacheDataRemover;
import com.yandex.browser.cache.DiskCacheActivityCallbacks;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.utils.DataCleaner$RemoveTask;
import com.yandex.browser.utils.DataCleaner$RemoveTask$1;
import com.yandex.camera.CameraApi;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

import org.chromium.base.ObserverList;

public class BrowsingDataRemover {
    /**
     * The head is the request in progress and the rest wait in arrival order. contains and remove
     * go through equals, so changing a queued request's flags, delta or domains can stop remove
     * from finding it.
     */
    public static final ArrayDeque sPendingRequests = new ArrayDeque();
    public String[] mPreserveDomains;
    /**
     * Every element must be a DataCleaner$RemoveTask$1, because dispatchBrowsingDataRemoved casts
     * each one without checking.
     */
    public final ObserverList mListenersList = new ObserverList();
    public long mRemoveFlags;
    public long mTimeDelta;

    public final void dispatchBrowsingDataRemoved() {
        Iterator it = mListenersList.iterator();
        while (it.hasNext()) {
            DataCleaner$RemoveTask$1 listener = (DataCleaner$RemoveTask$1) it.next();
            // classId 0 means the owner is a DataCleaner$RemoveTask; any other value means it is a
            // ClearCacheRequest$ChromiumCacheDataRemover.
            switch (listener.classId) {
                case 0: {
                    DataCleaner$RemoveTask task = (DataCleaner$RemoveTask) listener.owner;
                    ((CameraApi) task.cleaner.dataListener).updateData("BrowsingData removed");
                    task.onRemoveCallback();
                    break;
                }
                default: {
                    // A cache clear has finished: tell the caller, re-register the lifecycle
                    // callbacks that ClearCacheRequest.startProcessing unregistered, then recheck
                    // the cache.
                    ClearCacheRequest request = ((ClearCacheRequest$ChromiumCacheDataRemover) listener.owner).request;
                    ClearCacheCallback clearCacheCallback = request.mClearCacheCallback;
                    if (clearCacheCallback != null) {
                        clearCacheCallback.onCacheCleared();
                    }
                    DialogSession diskCacheMonitor = request.mDiskCacheMonitor;
                    ((Application) diskCacheMonitor.experimentConfig)
                            .registerActivityLifecycleCallbacks((DiskCacheActivityCallbacks) diskCacheMonitor.dialogIdProvider);
                    diskCacheMonitor.checkCache();
                    // Hand over to the next queued cache request, if any.
                    CacheRequestsQueue queue = (CacheRequestsQueue) request.mRequestCallback.mPreferences;
                    CacheRequest nextRequest = (CacheRequest) ((LinkedList) queue.mRequests).poll();
                    queue.mCurrentRequest = nextRequest;
                    if (nextRequest != null) {
                        nextRequest.mRequestCallback = (Storage) queue.mCallback;
                        nextRequest.startProcessing();
                    }
                    // Cleared only after the handover, because the handover reads the queue
                    // through this field.
                    request.mRequestCallback = null;
                    break;
                }
            }
        }

        // The first queued request equal to this one is dropped. For example, with A running and B
        // waiting, A's dispatch removes A and starts B; with nothing waiting, no further work
        // starts.
        sPendingRequests.remove(this);
        BrowsingDataRemover clearBrowsingDataRequest = (BrowsingDataRemover) sPendingRequests.peek();
        if (clearBrowsingDataRequest != null) {
            N.MplhQcS7(N.MapMz6QT(clearBrowsingDataRequest),
                    clearBrowsingDataRequest,
                    clearBrowsingDataRequest.mRemoveFlags,
                    clearBrowsingDataRequest.mTimeDelta,
                    clearBrowsingDataRequest.mPreserveDomains);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BrowsingDataRemover) {
            BrowsingDataRemover clearBrowsingDataRequest = (BrowsingDataRemover) obj;
            // Flags that match with a differing time delta fall through to false. Two null domain
            // arrays count as equal.
            if (mRemoveFlags == clearBrowsingDataRequest.mRemoveFlags) {
                if (mTimeDelta == clearBrowsingDataRequest.mTimeDelta) {
                    return Arrays.equals(mPreserveDomains, clearBrowsingDataRequest.mPreserveDomains);
                }
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each long's high and low 32 bits together, then combines the parts from seed 851
        // with multiplier 37. Example: flags 1, delta 0 and null domains give (851+1)*37 = 31524,
        // then 31524*37 = 1166388, and adding 0 twice leaves 1166388.
        return ((((851 + ((int) (mRemoveFlags ^ (mRemoveFlags >>> 32)))) * 37) + ((int) (mTimeDelta ^ (mTimeDelta >>> 32)))) * 37) + Arrays.hashCode(mPreserveDomains);
    }

    public void startRemoving() {
        // Read before adding so that only a request arriving at an empty queue starts work; later
        // arrivals wait until dispatchBrowsingDataRemoved reaches them.
        boolean wasEmpty = sPendingRequests.isEmpty();
        if (!sPendingRequests.contains(this)) {
            sPendingRequests.add(this);
        }
        if (wasEmpty) {
            BrowsingDataRemover clearBrowsingDataRequest = (BrowsingDataRemover) sPendingRequests.peek();
            if (clearBrowsingDataRequest != null) {
                N.MplhQcS7(N.MapMz6QT(clearBrowsingDataRequest),
                        clearBrowsingDataRequest,
                        clearBrowsingDataRequest.mRemoveFlags,
                        clearBrowsingDataRequest.mTimeDelta,
                        clearBrowsingDataRequest.mPreserveDomains);
            }
        }
    }
}
