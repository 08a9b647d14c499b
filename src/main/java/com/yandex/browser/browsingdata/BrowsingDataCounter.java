/*
 * Receives a measured cache size and finishes the current cache-size request. It stores the byte
 * count under the CACHE data type in the waiting measurement task and signals completion. It then
 * starts the next request in the shared cache request queue. The caller sets mInProgress before
 * measuring, and dispatchCounter clears it.
 */
package com.yandex.browser.browsingdata;

import com.yandex.browser.cache.CacheRequest;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.cache.CacheSizeRequest;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.utils.DiskUsageUtils$AsyncMeasurementTask;
import com.yandex.browser.utils.DiskUsageUtils$DataType;

import java.util.LinkedList;

public class BrowsingDataCounter {
    public boolean mInProgress;
    public final DataUsageStorage mListener;

    public BrowsingDataCounter(DataUsageStorage metrica) {
        mListener = metrica;
    }

    /**
     * The cast requires mListener.clock to be the CacheSizeRequest being measured, and its size
     * callback must carry the measurement task.
     */
    public final void dispatchCounter(long bytes) {
        mInProgress = false;
        CacheSizeRequest request = (CacheSizeRequest) mListener.clock;
        DiskUsageUtils$AsyncMeasurementTask measurementTask = (DiskUsageUtils$AsyncMeasurementTask) request.mCacheSizeCallback.metricaReporter;
        measurementTask.mDataTypeToSize.put(DiskUsageUtils$DataType.CACHE, bytes);
        measurementTask.onCompleted();
        // Hand over to the next queued cache request, if any.
        CacheRequestsQueue queue = (CacheRequestsQueue) request.mRequestCallback.mPreferences;
        CacheRequest nextRequest = (CacheRequest) ((LinkedList) queue.mRequests).poll();
        queue.mCurrentRequest = nextRequest;
        if (nextRequest != null) {
            nextRequest.mRequestCallback = (Storage) queue.mCallback;
            nextRequest.startProcessing();
        }
        // Cleared last, after the queue's current request has already been replaced, so the
        // finished request keeps no link to the queue.
        request.mRequestCallback = null;
    }
}
