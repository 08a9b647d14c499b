package com.yandex.browser.tabs.tablist;

import com.yandex.browser.base.utils.NonNullFutureCallback;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour requests of the tab list's tab helpers. While a request builder is open (the tab list
 * is being built), each helper adds its url to it and queues a TabColorRequestHelper$CancelableTask;
 * the one fetch then answers them all. Otherwise a helper fetches its colour alone.
 */
public final class TabColorRequestHelper {
    public final DashboardServiceOld mDashboardService;
    public DashboardInfoRequestBuilder mRequestBuilder;
    public ArrayList<Object> mPendingTasks = new ArrayList<>();

    public TabColorRequestHelper(DashboardServiceOld dashboardService) {
        mDashboardService = dashboardService;
    }

    /**
     * The one fetch's callback: hands its answer to every queued request that was not cancelled
     * meanwhile.
     */
    public static final class BatchCallback implements NonNullFutureCallback {
        public final List<?> mTasks;

        public BatchCallback(List<?> tasks) {
            mTasks = tasks;
        }

        @Override
        public void onSuccess(Object result) {
            for (Object task : mTasks) {
                NonNullFutureCallback callback = ((TabColorRequestHelper$CancelableTask) task).mCallback;
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        }

        @Override
        public void onFailure(Throwable error) {
            for (Object task : mTasks) {
                NonNullFutureCallback callback = ((TabColorRequestHelper$CancelableTask) task).mCallback;
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        }
    }
}
