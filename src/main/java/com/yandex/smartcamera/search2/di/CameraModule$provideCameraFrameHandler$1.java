/*
 * Keeps the tracker component given at construction in a final field; the shown code only stores
 * it.
 */
package com.yandex.smartcamera.search2.di;

public final class CameraModule$provideCameraFrameHandler$1 {
    public final DaggerSearchV2ModeComponent$TrackerComponentImpl $trackerComponent;

    public CameraModule$provideCameraFrameHandler$1(DaggerSearchV2ModeComponent$TrackerComponentImpl trackerComponent) {
        this.$trackerComponent = trackerComponent;
    }
}
