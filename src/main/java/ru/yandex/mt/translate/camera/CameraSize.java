/*
 * Immutable width and height pair compared by value, so equal sizes can serve as map keys or set
 * entries.
 */
package ru.yandex.mt.translate.camera;

public final class CameraSize {

    public final int width;
    public final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraSize)) {
            return false;
        }
        CameraSize other = (CameraSize) o;
        return width == other.width && height == other.height;
    }

    @Override
    public final int hashCode() {
        // Order matters: 640x480 hashes to 640*31+480 = 20320, while 480x640 gives 15520.
        return Integer.hashCode(width) * 31 + Integer.hashCode(height);
    }

    @Override
    public final String toString() {
        return "CameraSize(width=" + width + ", height=" + height + ")";
    }
}
