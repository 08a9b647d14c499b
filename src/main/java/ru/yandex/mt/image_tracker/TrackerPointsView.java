/*
 * Contract for a view of tracked points: it takes point arrays with a count, resets them, and
 * toggles display and online mode.
 */
package ru.yandex.mt.image_tracker;

public interface TrackerPointsView {

    void handleAnchorChange();

    void setTrackedPoints(TrackedPoint[] trackedPoints, int pointsCount);

    void resetTrackedPoints();

    void setTrackedPointsEnabled(boolean enabled);

    boolean isTrackedPointsEnabled();

    void setOnlineAllowed(boolean allowed);
}
