/*
 * Scale task whose raw data is already a bitmap and matrix pair, returned unchanged; any other
 * object fails the cast.
 */
package com.yandex.imagesearch.upload;

import android.util.Pair;

public final class ImageScaleTask extends ScaleTask {

    public ImageScaleTask(Object rawData, ScaleTask$Listener scaleListener, int maxBoundSize) {
        super(rawData, scaleListener, maxBoundSize);
    }

    @Override
    public Pair processRawImage() {
        return (Pair) mRawData;
    }

}
