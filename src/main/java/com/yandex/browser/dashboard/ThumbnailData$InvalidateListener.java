package com.yandex.browser.dashboard;

/**
 * Told by `invalidate()` that the thumbnail data changed.
 */
public interface ThumbnailData$InvalidateListener {
    void onInvalidate();
}
