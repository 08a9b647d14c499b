/*
 * Holds the state of one disk usage measurement for history, cache, downloads and tabs, made on
 * behalf of ClearDataService. The service's onDestroy cancels mMeasureReference, clears
 * mPreferenceSizeMap and clears mOwner.
 */
package com.yandex.browser.cleardata.service;

import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.utils.DiskUsageUtils;
import com.yandex.browser.utils.DiskUsageUtils$DataType;
import com.yandex.browser.utils.DiskUsageUtils$MeasureReference;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class PreferencesSizesRequestHandler {
    /**
     * The four data types whose sizes are measured; site data, warnings and suggest history have
     * no entry.
     */
    public static final HashSet TYPES = new HashSet(Arrays.asList(new DiskUsageUtils$DataType[]{DiskUsageUtils$DataType.HISTORY, DiskUsageUtils$DataType.CACHE, DiskUsageUtils$DataType.DOWNLOADS, DiskUsageUtils$DataType.TABS}));
    public final DiskUsageUtils mDiskUsageUtils;
    /**
     * Held weakly; onDestroy cancels and clears only while this still resolves.
     */
    public final WeakReference mOwner;
    public final HashMap mPreferenceSizeMap = new HashMap();
    /**
     * Null until a measurement is started, which is why onDestroy checks it before cancelling.
     */
    public DiskUsageUtils$MeasureReference mMeasureReference;
    public final KeyboardTeaser mDiskUsageCallback = new KeyboardTeaser(this);

    public PreferencesSizesRequestHandler(ClearDataService clearDataService, DiskUsageUtils diskUsageUtils) {
        this.mOwner = new WeakReference(clearDataService);
        this.mDiskUsageUtils = diskUsageUtils;
    }
}
