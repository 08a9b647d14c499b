package com.yandex.smartcamera.docscanner.base;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Изображение с результатом и угол его поворота, используемые при сохранении результата.
 */
public final class DocScannerImageSaveConfig {
    /**
     * Угол, на который повёрнуто изображение, в градусах.
     */
    public final int angle;

    /**
     * Изображение для сохранения.
     */
    @NonNull
    public final Bitmap bitmap;

    public DocScannerImageSaveConfig(final int angle,
                                     @NonNull final Bitmap bitmap) {
        this.angle = angle;
        this.bitmap = bitmap;
    }

    /**
     * Two configs are equal only when their angles match and their bitmaps are equal by
     * Bitmap.equals.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof DocScannerImageSaveConfig)) return false;
        final DocScannerImageSaveConfig that = (DocScannerImageSaveConfig) o;
        return angle == that.angle && bitmap.equals(that.bitmap);
    }

    /**
     * Built from the same two fields as equals, so equal configs always hash alike. For example,
     * angle 90 gives 31 * 90 + bitmap hash = 2790 + bitmap hash.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(angle);
        result = 31 * result + bitmap.hashCode();
        return result;
    }
}
