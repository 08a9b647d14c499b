/*
 * Receives per-type sizes and per-type counts once, where a null value marks a failed measurement.
 */
package com.yandex.browser.utils;

import java.util.HashMap;

public interface DiskUsageUtils$MeasureCallback {
    void onMeasured(HashMap sizes, HashMap counts);
}
