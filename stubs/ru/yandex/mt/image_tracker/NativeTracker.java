// Stand-in for the native image tracker engine (a native library, not rebuilt): it tracks nothing.
// No anchor is ever set, and each frame gives the identity matrix marked unsuccessful, with no
// tracked points.
package ru.yandex.mt.image_tracker;

public final class NativeTracker implements NativeTrackerInterface {

    /** config: the engine's settings (the camera's or the translator's NativeTrackerConfig), unread here. */
    public NativeTracker(Object config) {
    }

    @Override
    public boolean setAnchor(TrackerImage image, int centerX, int centerY, int width, int height, int rotation) {
        return false;
    }

    @Override
    public boolean setPendingAnchor(int centerX, int centerY, int width, int height, int rotation,
            HomographyMatrix homographyMatrix, TrackerImage image) {
        return false;
    }

    @Override
    public void activatePendingAnchor() {
    }

    @Override
    public HomographyMatrix getHomography(TrackerImage image) {
        return untracked(null);
    }

    @Override
    public HomographyMatrix getHomographyWithPoints(TrackerImage image) {
        return untracked(new TrackedPoint[0]);
    }

    private static HomographyMatrix untracked(TrackedPoint[] points) {
        float[] identity = {1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f};
        return new HomographyMatrix(identity, false, 0f, 0f, 0f, points);
    }
}
