/*
 * Reacts to history-data updates for a measurement task. On each notification it copies the
 * controller's grouped history, runs an asynchronous job over that copy, chains a new
 * CancelableCallback to its result and stores it in mCallback, replacing any earlier one.
 */
package com.yandex.browser.utils;

import com.yandex.browser.tabgroups.base.ITabletTabGroupDataListener;
import com.yandex.browser.tabgroups.history.HistoryDataController;
import com.yandex.pay.base.api.YPay;

import io.appmetrica.analytics.impl.Y$$ExternalSyntheticLambda0;

import java.util.ArrayList;

public final class DiskUsageUtils$AsyncMeasurementTask$HistorySizeCallback implements ITabletTabGroupDataListener {
    public CancelableCallback mCallback;
    public final DiskUsageUtils$AsyncMeasurementTask mTask;

    public DiskUsageUtils$AsyncMeasurementTask$HistorySizeCallback(DiskUsageUtils$AsyncMeasurementTask task) {
        mTask = task;
    }

    @Override
    public final void notifyTabGroupDataUpdated() {
        CancelableCallback defaultCallback = new CancelableCallback(new DataCleaner$RemoveTask$$ExternalSyntheticLambda1(this, 14), null);
        HistoryDataController historyDataController = (HistoryDataController) mTask.mDiskUsageUtils.mHistoryDataController.get();

        // The copy keeps the background job independent of later changes to mGroupedHistory.
        final ArrayList list = new ArrayList(historyDataController.mGroupedHistory);

        YPay.runAsync(new Y$$ExternalSyntheticLambda0(list, 16), 2).then(defaultCallback);
        mCallback = defaultCallback;
    }
}
