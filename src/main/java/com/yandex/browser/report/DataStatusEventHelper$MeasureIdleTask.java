package com.yandex.browser.report;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.utils.TabMovingDelegate;

import java.util.HashSet;

/**
 * Starts the disk usage measurement of DataStatusEventHelper.
 * Moved out of PassportUidProviderIdleTask (kind 1).
 */
public final class DataStatusEventHelper$MeasureIdleTask extends IdleTask {
    public final DataStatusEventHelper target;

    public DataStatusEventHelper$MeasureIdleTask(DataStatusEventHelper target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // The measurement gets its own copy of the data-type set.
        HashSet dataTypes = new HashSet<>(DataStatusEventHelper.DISK_USAGE_DATA_TYPES);
        DataStatusEventHelper helper = (DataStatusEventHelper) this.target;
        helper.mMeasureReference = helper.mDiskUsageUtils.measureDiskUsage(dataTypes,
                new TabMovingDelegate(helper, this, false));
        return;
    }
}
