/*
 * Immutable pair of a bitmap and an integer angle; the constructor takes the angle first.
 */
package ru.yandex.mt.translate.ocr;

import android.graphics.Bitmap;

public final class OcrImagePatch {
    public final Bitmap bitmap;
    public final int angle;

    public OcrImagePatch(int angle, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.angle = angle;
    }
}
