/*
 * Mode action that carries the bitmap to search by, stored as given.
 */
package com.yandex.smartcam;

import android.graphics.Bitmap;

public final class SearchByBitmapAction implements ModeAction {
    public final Bitmap image;

    public SearchByBitmapAction(Bitmap image) {
        this.image = image;
    }
}
