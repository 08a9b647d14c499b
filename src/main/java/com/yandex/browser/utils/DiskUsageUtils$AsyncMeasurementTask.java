/*
 * Measures the storage used by a set of data types by combining asynchronous requests, started on
 * the calling thread, with file-size sums computed in the background. onPreExecute starts a cache
 * size request, a native downloads query and a history subscription for the types that ask for
 * them. It also records the tabs store size directly and counts one pending completion per
 * request, plus one for the background pass. doInBackground fills mDataTypeToSize for the
 * file-based types. onCompleted decrements the count and, at zero, hands sanitized size and count
 * maps to the callback once.
 */
package com.yandex.browser.utils;

import J.N;

import android.content.Context;
import android.os.AsyncTask;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.cache.CacheController;
import com.yandex.browser.cache.CacheRequest;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.cache.CacheSizeRequest;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.session.api.SessionService;
import com.yandex.browser.tabgroups.history.HistoryDataController;
import com.yandex.music.MusicLogger;
import com.yandex.report.ReportManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ru.yandex.chromium.kit.HistoryService;

public final class DiskUsageUtils$AsyncMeasurementTask extends AsyncTask {
    /**
     * Set to null after the single report, so a later onCompleted call never reports again.
     */
    public DiskUsageUtils$MeasureCallback mCallback;
    public final DiskUsageUtils$AsyncMeasurementTask$HistorySizeCallback mHistoryCountCallback;
    public final HashSet mDataTypes;
    /**
     * The results maps are concurrent because doInBackground writes sizes on a worker thread while
     * onPreExecute writes on the calling thread. A value of -1 marks a failed measurement.
     */
    public final ConcurrentHashMap mDataTypeToCount;
    public final ConcurrentHashMap mDataTypeToSize;
    public final DiskUsageUtils mDiskUsageUtils;
    public final MusicLogger mCacheSizeCallback = new MusicLogger(this);
    public final DiskUsageUtils$AsyncMeasurementTask$2 mDownloadQueryCallback = new DiskUsageUtils$AsyncMeasurementTask$2(this);
    public final AlertDialogBuilder mReference = new AlertDialogBuilder(this);
    /**
     * Number of onCompleted calls still needed before results are delivered. For example, a CACHE
     * plus HISTORY request sets it to 3 in onPreExecute, so the third call reports.
     */
    public int mRemoveCallbacksCount;

    public DiskUsageUtils$AsyncMeasurementTask(DiskUsageUtils diskUsageUtils, Set types, DiskUsageUtils$MeasureCallback callback) {
        super();
        mDiskUsageUtils = diskUsageUtils;
        mHistoryCountCallback = new DiskUsageUtils$AsyncMeasurementTask$HistorySizeCallback(this);
        // Copies into a private set, so later changes to the caller's set don't change which types
        // are measured.
        mDataTypes = new HashSet();
        mDataTypes.addAll(types);
        mDataTypeToSize = new ConcurrentHashMap();
        mDataTypeToCount = new ConcurrentHashMap();
        mCallback = callback;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        // Runs on the main thread after doInBackground and accounts for the background pass in the
        // completion count.
        onCompleted();
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        Lazy historyDataControllerProvider = mDiskUsageUtils.mHistoryDataController;
        DiskUsageUtils$DataType dataType = DiskUsageUtils$DataType.CACHE;
        HashSet requestedDataTypes = mDataTypes;
        if (requestedDataTypes.contains(dataType)) {
            CacheController controller = (CacheController)mDiskUsageUtils.mCacheController.get();
            controller.mDiskCacheMonitor.checkCache();
            CacheRequestsQueue queue = controller.mRequestsQueue;
            CacheSizeRequest request = new CacheSizeRequest(mCacheSizeCallback);
            // The request joins the tail of the list. It starts at once only when the queue has no
            // current request; otherwise it waits behind the one in progress.
            LinkedList requests = (LinkedList) queue.mRequests;
            requests.add(request);
            // Start the queue if nothing is being processed right now
            if ((CacheRequest) queue.mCurrentRequest == null) {
                CacheRequest currentRequest = (CacheRequest) requests.poll();
                queue.mCurrentRequest = currentRequest;
                if (currentRequest != null) {
                    // The polled head of the list gets the queue's callback before it starts
                    // processing.
                    currentRequest.mRequestCallback = (Storage) queue.mCallback;
                    currentRequest.startProcessing();
                }
            }
            // One pending completion for the cache size request.
            ++mRemoveCallbacksCount;
        }
        DiskUsageUtils$DataType dataType2 = DiskUsageUtils$DataType.TABS;
        if (requestedDataTypes.contains(dataType2)) {
            // The tabs size is read synchronously from the session service, so it adds nothing to
            // the pending count.
            Long storeSize = ((SessionService) mDiskUsageUtils.mSessionService.get()).getStoreSize();
            ConcurrentHashMap concurrentHashMap = mDataTypeToSize;
            concurrentHashMap.put(dataType2, storeSize);
        }
        if (requestedDataTypes.contains(DiskUsageUtils$DataType.DOWNLOADS)) {
            Lazy historyServiceProvider = mDiskUsageUtils.mHistoryService;
            HistoryService historyService = (HistoryService) historyServiceProvider.get();
            DiskUsageUtils$AsyncMeasurementTask$2 mDownloadQueryCallback = this.mDownloadQueryCallback;
            // Downloads are queried through the history service's native handle, and
            // mDownloadQueryCallback receives the answer.
            N.MUWS46XW(historyService.mNativeAndroidHistoryService, mDownloadQueryCallback);
            ++mRemoveCallbacksCount;
        }
        if (requestedDataTypes.contains(DiskUsageUtils$DataType.HISTORY)) {
            ((HistoryDataController) historyDataControllerProvider.get()).subscribe(mHistoryCountCallback);
            ((HistoryDataController) historyDataControllerProvider.get()).retrieveHistory(0);
            // The callback is subscribed before retrieveHistory(0) runs, so it is registered when
            // results arrive; this adds one pending completion.
            ++mRemoveCallbacksCount;
        }
        // Balanced by the onCompleted() call in onPostExecute
        ++mRemoveCallbacksCount;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {

        // Runs on the executor thread. It stops at the first cancellation check that finds the
        // task cancelled, leaving later types unmeasured.
        HashSet dataTypes = mDataTypes;
        Iterator iterator = dataTypes.iterator();
        while (iterator.hasNext()) {
            DiskUsageUtils$DataType dataType = (DiskUsageUtils$DataType)iterator.next();
            if (!isCancelled()) {
                switch (dataType.ordinal()) {
                    // Ordinals 0 and 1 are file-based and share the summing code below. The other
                    // ordinals were handled in onPreExecute and do nothing here.
                    case 0:
                    case 1:

                        Context application = mDiskUsageUtils.mApplication;
                        ArrayList<File> files = new ArrayList<>();
                        String dataDir = application.getApplicationInfo().dataDir;
                        switch (dataType.ordinal()) {
                            case 0:
                                // Ordinal 0 covers the app data directory plus each non-null
                                // external files and external cache directory. A throw from either
                                // platform call simply leaves that group out.
                                files.add(new File(dataDir));
                                File [] files2 = null;
                                try {
                                    files2 = application.getExternalFilesDirs(null);
                                } catch (RuntimeException e) {

                                }
                                if (files2 != null) {
                                    File[] file3Array = files2;
                                    for (File dir : file3Array) {
                                        if (dir != null) {
                                            files.add(dir);
                                        }
                                    }
                                }
                                File [] files3 = null;
                                try {
                                    files3 = application.getExternalCacheDirs();
                                } catch (RuntimeException e) {

                                }
                                if (files3 != null) {
                                    File[] file3Array = files3;
                                    for (File dir : file3Array) {
                                        if (dir != null) {
                                            files.add(dir);
                                        }
                                    }
                                }
                                break;
                            case 1:
                                // Ordinal 1 covers only the Chromium history database and its
                                // journal under the data directory.
                                files.add(new File(dataDir + "/app_chromium/Default/History"));
                                files.add(new File(dataDir + "/app_chromium/Default/History-journal"));
                                break;
                            default:
                                dataType.name();
                        }

                        Long histogram_value = null;
                        try {
                            long l = 0;
                            // Sizes are summed per file, and a file whose measurement fails
                            // contributes 0; for example, 4096 + failed + 1024 gives 5120.
                            for (File file : files) {

                                long fileSizeWostDisk = 0;
                                try {
                                    try {

                                        // An OutOfMemoryError while sizing is wrapped with the
                                        // file path, logged with that path, and the loop continues
                                        // with the next file.
                                        fileSizeWostDisk = DaggerKt.sizeOfFile(file, 0);
                                    } catch (OutOfMemoryError e) {

                                        throw new FileSizeMeter$MeasureException(e, file.getAbsolutePath());
                                    }
                                } catch (FileSizeMeter$MeasureException e) {

                                    ReportManager.getReporter("metrica_only").logError("DiskUsageUtils failed to get file size", e.fileName, e);
                                }
                                l += fileSizeWostDisk;
                            }
                            Long histogram_value_temp = Long.valueOf(l);

                            histogram_value = histogram_value_temp;
                        } catch (RuntimeException e) {
                            histogram_value = -1L;
                        }
                        ConcurrentHashMap dataSize = mDataTypeToSize;
                        dataSize.put(dataType, histogram_value);
                    // Cases 0 and 1 fall through to here and stop; the remaining cases have no
                    // background work.
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                }
            } else {
                break;
            }
        }
        return null;
    }

    public final void onCompleted() {
        // Decrements first. Only a call that leaves the count at zero or below while a callback is
        // still set delivers results.
        int removeCallbacksCount = --mRemoveCallbacksCount;
        if (removeCallbacksCount > 0 || mCallback == null) {
            return;
        }
        // Both maps are converted into fresh HashMaps, so the callback sees -1 failures as null
        // values.
        HashMap results1 = sanitizeResults(mDataTypeToSize);
        HashMap results2 = sanitizeResults(mDataTypeToCount);
        mCallback.onMeasured(results1, results2);
        mCallback = null;
    }

    // Replaces the -1 failure marker with null
    public final HashMap sanitizeResults(ConcurrentHashMap resultSet) {
        // For example, {A: 2048, B: -1} becomes {A: 2048, B: null}. Entries go into a new HashMap
        // because ConcurrentHashMap cannot hold null values.
        HashMap res = new HashMap(mDataTypeToSize.size());
        Iterator iterator = resultSet.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();
            Object l = (Long)pair.getValue();
            DiskUsageUtils$DataType dataType = (DiskUsageUtils$DataType) pair.getKey();
            Object l2 = null;
            if (!Long.valueOf(-1).equals(l)) {
                l2 = l;
            }
            res.put(dataType, l2);
        }
        return res;
    }

}
