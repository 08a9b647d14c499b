package ru.yandex.mt.image_tracker;

/**
 * A point the tracker follows between frames: its id, kept while the point is tracked, and its
 * position.
 */
public final class TrackedPoint {
    public final int id;
    public final float x;
    public final float y;

    public TrackedPoint(int id, float x, float y) {
        this.id = id;
        this.x = x;
        this.y = y;
    }
}
