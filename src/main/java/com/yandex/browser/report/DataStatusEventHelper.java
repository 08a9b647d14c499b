/*
 * Holds what a disk-usage status task needs: the idle task scheduler, the disk-usage utility, a
 * parameter map, and slots for a measure reference and a pending task. The constructor sets the
 * scheduler, the utility and an empty map, and leaves the other two slots null.
 */
package com.yandex.browser.report;

import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.utils.DiskUsageUtils;
import com.yandex.browser.utils.DiskUsageUtils$DataType;
import com.yandex.browser.utils.DiskUsageUtils$MeasureReference;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class DataStatusEventHelper
{
    /**
     * Fixed-size list of every DataType constant in declaration order, shared by all instances.
     */
    public static final List DISK_USAGE_DATA_TYPES =
            Arrays.asList(DiskUsageUtils$DataType.values());

    public final ActivityIdleTaskScheduler mIdleTaskScheduler;

    public DiskUsageUtils$MeasureReference mMeasureReference;

    public DataStatusEventHelper$MeasureIdleTask mDataStatusTask;

    public final HashMap mParams;

    public final DiskUsageUtils mDiskUsageUtils;

    public DataStatusEventHelper(final ActivityIdleTaskScheduler idleTaskScheduler,
                                 final DiskUsageUtils diskUsageUtils) {

        mParams = new HashMap();
        mIdleTaskScheduler = idleTaskScheduler;
        mDiskUsageUtils = diskUsageUtils;
    }
}
