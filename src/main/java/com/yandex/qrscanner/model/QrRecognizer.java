package com.yandex.qrscanner.model;

import android.graphics.Bitmap;
import android.media.Image;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Implementations keep their resources until destroy() is called.
 */
public interface QrRecognizer {

    /**
     * Searches QR codes on given frame and returns the recognized results
     *
     * @param width     Width of given frame
     * @param height    Height of given frame
     * @param rowStride Row stride of given frame
     * @param rawData   Raw data of frame
     */
    List<QrDataModel> tryToRecognizeFromBytesMulti(final int width, final int height,
                                                   final int rowStride, final byte[] rawData);

    /**
     * Bitmap input is optional for implementations. By default nothing is recognised and an empty
     * list comes back.
     */
    default List<QrDataModel> tryToRecognizeFromBitmapMulti(final Bitmap bitmap) {
        return CollectionsKt.emptyList();
    }

    List<QrDataModel> tryToRecognizeFromImageMulti(final Image image);

    /**
     * Free all resources
     */
    void destroy();
}
