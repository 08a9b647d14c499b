/*
 * Holds one converted RGBImageImpl; the constructor stores the given reference without copying it.
 */
package ru.yandex.mt.image_recognizer;

import ru.yandex.mt.translate.offline.images.RGBImageImpl;

public final class ImageConverterResult {

    public final RGBImageImpl rgbImage;

    public ImageConverterResult(RGBImageImpl rgbImage) {
        this.rgbImage = rgbImage;
    }
}
