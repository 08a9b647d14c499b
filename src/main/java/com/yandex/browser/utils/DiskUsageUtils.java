/*
 * Entry point for measuring the storage used by chosen data types. It holds the application and
 * lazily resolved cache, history and session services, which the measurement task reads back
 * through this instance, and it starts one task per non-empty request.
 */
package com.yandex.browser.utils;

import android.app.Application;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.feedsdk.di.DoubleCheckProvider;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;

public final class DiskUsageUtils {
    public final Application mApplication;
    public final Lazy mCacheController;
    public final Lazy mHistoryDataController;
    public final Lazy mHistoryService;
    public final DoubleCheckProvider mSessionService;

    public DiskUsageUtils(Application application, Lazy cacheController,
                          Lazy historyService,
                          Lazy historyDataController,
                          DoubleCheckProvider sessionService) {
        mApplication = application;
        mCacheController = cacheController;
        mHistoryService = historyService;
        mHistoryDataController = historyDataController;
        mSessionService = sessionService;
    }

    public final DiskUsageUtils$MeasureReference measureDiskUsage(final Set dataTypes, final DiskUsageUtils$MeasureCallback callback) {
        PostTaskExecutors$ExecutorServiceWrapper executor = YaExecutor.PARALLEL_EXECUTOR;
        // An empty set is answered synchronously, on the caller's thread, with two empty maps and
        // the shared EMPTY reference; no task is started.
        if (dataTypes.isEmpty()) {
            callback.onMeasured(new HashMap(), new HashMap());
            return DiskUsageUtils$MeasureReference.EMPTY;
        }
        final DiskUsageUtils$AsyncMeasurementTask asyncMeasurementTask = new DiskUsageUtils$AsyncMeasurementTask(this, dataTypes, callback);
        // executeOnExecutor runs onPreExecute at once on the calling thread, then doInBackground
        // on the parallel executor.
        asyncMeasurementTask.executeOnExecutor(executor, new Void[0]);
        new WeakReference<>(asyncMeasurementTask);
        // The returned reference is the task's own mReference, which was built around the task.
        return asyncMeasurementTask.mReference;
    }
}
