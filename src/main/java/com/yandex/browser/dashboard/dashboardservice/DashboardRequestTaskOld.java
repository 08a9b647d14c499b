/*
 * Runs a single-shot dashboard data load that fills the caller's result bundle and reports to one
 * callback. tryGetData stores the callback and either finishes at once with an empty immutable
 * bundle or hands the request to an executor taken from the alias updater, along with a
 * RunTaskCallback bound to this task. tryGetDataFromDb starts the database load and keeps its
 * Future. onTaskSuccess, onTaskFailure and cancel each count down the latch and clear mCallback
 * under mLock, so the callback is notified at most once and never after cancel. The callback is
 * invoked outside the lock.
 */
package com.yandex.browser.dashboard.dashboardservice;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.browser.base.utils.NonNullFutureCallback;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.dashboard.dashboardservice.alias.LazyPattern;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestImpl;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import javax.inject.Provider;

import ru.yandex.common.clid.ClidService$2;

/**
 * Task that retrieves dashboard information from various sources and appends it in data bundle.
 * This task is single-shot: {@link #tryGetData(NonNullFutureCallback)} can be called once.
 */
public final class DashboardRequestTaskOld {
    @NonNull
    public final Context mContext;
    @NonNull
    public final DashboardProvider mInfoDbProvider;
    @NonNull
    public final UpdatedTabFactory mAliasUpdater;

    /**
     * Task result bundle.
     */
    @NonNull
    public final DashboardInfoBundleImpl mResult;

    // lock for cancelled state and attached future
    @NonNull
    public final Object mLock = new Object();

    /**
     * Request passed in by client.
     */
    @NonNull
    public final DashboardInfoRequestImpl mTaskRequest;

    /**
     * Results loaded for a task.
     */
    @Nullable
    public DashboardInfoBundleImpl mLoadedResult;

    /**
     * True if {@link #cancel()} was called.
     */
    public boolean mCancelled;

    /**
     * Result to local db load task.
     */
    @Nullable
    public Future<?> mDashboardInfoFuture;

    /**
     * Task callback.
     */
    @Nullable
    public NonNullFutureCallback mCallback;

    /**
     * Counted down once the task succeeds, fails or is cancelled.
     */
    @NonNull
    public final CountDownLatch mCountDownLatch;

    public DashboardRequestTaskOld(@NonNull DashboardInfoBundleImpl result,
                                   @NonNull DashboardInfoRequestImpl request,
                                   @NonNull DashboardProvider infoDbProvider,
                                   @NonNull Application context,
                                   @NonNull LazyPattern expectedFaviconSize,
                                   int iconSizePx,
                                   @NonNull UpdatedTabFactory aliasUpdater) {
        mResult = result;
        mTaskRequest = request;
        mInfoDbProvider = infoDbProvider;
        mContext = context;
        mAliasUpdater = aliasUpdater;
        // A count of one means whichever of success, failure or cancel comes first releases
        // waiters, and tryGetData can tell whether the task has already finished.
        mCountDownLatch = new CountDownLatch(1);
        mCancelled = false;
    }

    /**
     * Taking and clearing the callback under the lock means a later success or failure finds null
     * and does not notify again; the call itself happens outside the lock.
     */
    public void onTaskFailure(@NonNull Throwable e) {
        NonNullFutureCallback callback;
        synchronized (mLock) {
            mCountDownLatch.countDown();
            callback = mCallback;
            mCallback = null;
        }
        if (callback != null) {
            callback.onFailure(e);
        }
    }

    /**
     * @param result       current Dashboard data.
     * @param fieldFlagsU  required field flags for url data.
     * @param fieldFlagsH  required field flags for host data.
     * @param dashboardUrl url to check, together with its host.
     * @return true if result contains favicon data for dashboardUrl or its host.
     */
    public static boolean hasFaviconDataForUrlOrHost(@NonNull DashboardInfoBundleImpl result,
                                                     @NonNull UnifiedUrl dashboardUrl,
                                                     int fieldFlagsU,
                                                     int fieldFlagsH) {
        // Short-circuits, so host data is looked up only when the URL check fails; both flag sets
        // are passed through unchanged.
        return result.hasUrlData(dashboardUrl, fieldFlagsU, 2) ||
                result.hasHostData(dashboardUrl.unifiedHost, fieldFlagsH, 1);
    }

    /**
     * cancel(false) lets a running database load finish without interrupting it; clearing the
     * callback means the client gets neither success nor failure after cancelling.
     */
    public void cancel() {
        synchronized (mLock) {
            mCancelled = true;
            if (mDashboardInfoFuture != null) {
                mDashboardInfoFuture.cancel(false);
            }
            mCountDownLatch.countDown();
            mCallback = null;
        }
    }

    /**
     * The bundle is stored and appended to mResult before the lock is taken and whether or not the
     * task was cancelled, so the caller's bundle still receives the data.
     */
    public void onTaskSuccess(@NonNull DashboardInfoBundleImpl result) {
        mLoadedResult = result;
        mResult.appendAll(result);

        NonNullFutureCallback callback = null;
        synchronized (mLock) {
            if (!mCancelled) {
                int resourceId = R.dimen.bro_square_dashboard_touchicon_size;
                int expectedTouchIconSize = mContext.getResources().getDimensionPixelSize(resourceId);
                BroMapiFeature feature = Features.DASHBOARD_FAVICON_ONLY;
                boolean favIconsizeRequired = ConfigCore.getParam_gJ3kvFI(feature, "use_best_favicon", false);
            }
            mCountDownLatch.countDown();
            callback = mCallback;
            mCallback = null;
        }
        if (callback != null) {
            // The callback receives the accumulated mResult, not the bundle passed to this method.
            callback.onSuccess(mResult);
        }
    }

    public void tryGetData(@NonNull NonNullFutureCallback callback) {
        synchronized (mLock) {
            UtilsKt.assertFalse("Task already cancelled", mCancelled);
            mCallback = callback;
        }

        // A count still at one means no earlier success, failure or cancel has happened on this
        // task.
        UtilsKt.assertEquals(mCountDownLatch.getCount(), 1L, "Try to get data multiple times, but task is single shot.");
        // On the very first run the flag is unset: an empty immutable bundle is delivered and only
        // then is the flag saved, so the database is consulted from the next task on.
        if (!DashboardPreferences.getPreferences(mContext).getBoolean("dashboard_db_used", false)) {
            DashboardInfoBundleImpl emptyResult = new DashboardInfoBundleImpl();
            emptyResult.isImmutable = true;
            onTaskSuccess(emptyResult);
            DashboardPreferences.getPreferences(mContext).edit().putBoolean("dashboard_db_used", true).apply();
            return;
        }
        // An empty request needs no lookup, so it completes at once with an empty immutable
        // bundle.
        if (mTaskRequest.isEmpty()) {
            DashboardInfoBundleImpl emptyResult = new DashboardInfoBundleImpl();
            emptyResult.isImmutable = true;
            onTaskSuccess(emptyResult);
            return;
        }

        DashboardInfoRequestImpl request = mTaskRequest;
        UpdatedTabFactory updater = mAliasUpdater;
        DashboardInfoBundleImpl newResult = mResult;
        DashboardRequestTaskOld$RunTaskCallback runTaskCallback = new DashboardRequestTaskOld$RunTaskCallback(
                this, request);
        // From here the work runs on the executor supplied by updater.tabFactory, so tryGetData
        // returns before any data is loaded; results come back through runTaskCallback.
        Executor executor = (Executor) ((Provider) updater.tabFactory).get();
        executor.execute(new ClidService$2(updater, request, newResult, runTaskCallback, 6));
    }

    /**
     * Skips the load if the task was cancelled; otherwise the provider is passed this task and the
     * request, and the returned Future is kept so that cancel() can stop it.
     */
    public void tryGetDataFromDb(DashboardInfoRequestImpl request) {
        synchronized (mLock) {
            if (mCancelled) {
                return;
            }
        }

        mDashboardInfoFuture = mInfoDbProvider.getDashboardInfo(request, new HttpFormData(this, request, false));
    }

}
