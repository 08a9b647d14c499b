package com.yandex.smartcam.detection;

import android.util.Size;

import com.yandex.smartcam.imageutils.WrappedImage;

/**
 * Scales an image down to the size that {@link #getScaledSize} gives; an image that already fits
 * (null size) is passed on as it is.
 */
public abstract class ScaleImageTask {

    public abstract Size getScaledSize(int width, int height);

    /** The scaled image, the image itself when it fits, or null when resizing fails. */
    public WrappedImage call(WrappedImage image) {
        Size size = getScaledSize(image.getWidth(), image.getHeight());
        return size == null ? image : image.resize(size.getWidth(), size.getHeight());
    }

    public final WrappedImage invoke(WrappedImage image) {
        return call(image);
    }
}
