package com.yandex.smartcamera.textcore.tracking;

/**
 * A refined selection together with the orientation its handles are drawn in.
 */
public final class OrientedSelection {
    public final Selection selection;
    public final int orientation;

    public OrientedSelection(Selection selection, int orientation) {
        this.selection = selection;
        this.orientation = orientation;
    }
}
