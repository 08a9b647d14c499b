/*
 * Immutable value holding one favicon tile's left, top, size and corner radius.
 * FolderFaviconsDrawable keeps these in its layouts and passes each one through dip before
 * drawing.
 */
package com.yandex.browser.tablist.view.grid;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class FolderFaviconsDrawable$Config {
    public final float left;
    public final float top;
    public final float size;
    public final float radius;

    public FolderFaviconsDrawable$Config(float aLeft, float aTop, float aSize, float aRadius) {
        this.left = aLeft;
        this.top = aTop;
        this.size = aSize;
        this.radius = aRadius;
    }

    @Override
    public String toString() {
        return "Config(left=" + this.left + ", top=" + this.top + ", size=" + this.size + ", radius=" + this.radius + ")";
    }

    @Override
    public int hashCode() {
        // Starts from Float.hashCode(left) times 31, folds in top and size through the helper m,
        // then adds Float.hashCode(radius).
        return Float.hashCode(this.radius) + PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(Float.hashCode(this.left) * 31, this.top, 31), this.size, 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FolderFaviconsDrawable$Config)) {
            return false;
        }
        FolderFaviconsDrawable$Config config = (FolderFaviconsDrawable$Config) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
        if (Float.compare(this.left, config.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, config.top) != 0) {
            return false;
        }
        if (Float.compare(this.size, config.size) != 0) {
            return false;
        }
        return Float.compare(this.radius, config.radius) == 0;
    }
}
