/*
 * Callbacks from TrackerInterfaceImpl: anchor set or failed, homography computed for a frame, and
 * state changed.
 */
package ru.yandex.mt.image_tracker;

public interface TrackerListener {

    void onAnchorUpdated(TrackerImage image, boolean isPending);

    void onAnchorFailed();

    void onHomographyMatrixUpdated(TrackerImage image, HomographyMatrix homographyMatrix);

    void onStateUpdated();
}
