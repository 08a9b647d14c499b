/*
 * Tracker engine contract used by TrackerInterfaceImpl: set an anchor region by center, size and
 * rotation, either at once or as pending with the last homography, then compute homographies for
 * later frames.
 */
package ru.yandex.mt.image_tracker;

public interface NativeTrackerInterface {

    boolean setAnchor(
            TrackerImage image,
            int centerX,
            int centerY,
            int width,
            int height,
            int rotation
    );

    boolean setPendingAnchor(
            int centerX,
            int centerY,
            int width,
            int height,
            int rotation,
            HomographyMatrix homographyMatrix,
            TrackerImage image
    );

    void activatePendingAnchor();

    HomographyMatrix getHomography(TrackerImage image);

    HomographyMatrix getHomographyWithPoints(TrackerImage image);

}
