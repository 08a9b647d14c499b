/*
 * Enumerates the origins that can be recorded for an image search request.
 */
package com.yandex.smartcam.core;

public enum SearchImageFrom {
    GALLERY,
    SHARE,
    UNKNOWN,
    HISTORY,
    SCREENSHOT,
    HUAWEI,
    SEARCH_FLOW
}
