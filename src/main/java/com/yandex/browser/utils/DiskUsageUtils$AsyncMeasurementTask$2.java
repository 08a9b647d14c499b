/*
 * Receives the completed-downloads query result for a measurement task: it records the reported
 * total size under DOWNLOADS, ignores the path list, and calls onCompleted to release the pending
 * count taken when the query started.
 */
package com.yandex.browser.utils;

import ru.yandex.chromium.kit.HistoryService;

public final class DiskUsageUtils$AsyncMeasurementTask$2 implements HistoryService.CompletedDownloadsQueryCallback {
    public final DiskUsageUtils$AsyncMeasurementTask mTask;

    public DiskUsageUtils$AsyncMeasurementTask$2(DiskUsageUtils$AsyncMeasurementTask task) {
        mTask = task;
    }

    @Override
    public final void onQueryCompleted(String[] downloads, long fileSize) {
        DiskUsageUtils$AsyncMeasurementTask task = mTask;
        task.mDataTypeToSize.put(DiskUsageUtils$DataType.DOWNLOADS, fileSize);
        task.onCompleted();
    }
}
