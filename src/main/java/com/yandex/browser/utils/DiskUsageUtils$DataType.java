/*
 * Data categories that can be measured; doInBackground switches on their ordinals, so declaration
 * order matters.
 */
package com.yandex.browser.utils;

public enum DiskUsageUtils$DataType {
    BROWSER_TOTAL,
    HISTORY,
    TABS,
    DOWNLOADS,
    CACHE
}
