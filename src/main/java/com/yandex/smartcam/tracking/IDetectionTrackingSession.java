/*
 * Lifecycle and frame callbacks of a detection tracking session, implemented both by sessions and
 * by wrappers that forward each call.
 */
package com.yandex.smartcam.tracking;

import ru.yandex.mt.image_tracker.TrackerImage;

public interface IDetectionTrackingSession {
    void abortTasks();

    void destroy();

    void finish();

    void onFocusStateChanged(boolean hasFocus);

    void onFrameUpdated(TrackerImage trackerImage);

    void onPreviewStarted();

    void refresh();

    void start();
}
