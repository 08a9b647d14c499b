package com.yandex.browser.cpuusage.startup;

/**
 * What one CPU-usage reading is recorded for: the logger (mParamOverrideMap) and the two histogram
 * names, the main thread's (mManager) and the rest of the process's (mFeatureOverrideMap).
 */
public final class ProcStatHistogramTarget {
    public Object mParamOverrideMap;
    public Object mManager;
    public Object mFeatureOverrideMap;
}
