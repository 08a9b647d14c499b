/*
 * Holds a candidate preview size together with its scale ratio and aspect-ratio gap for
 * SizeComparator case 15 to rank.
 */
package ru.yandex.mt.camera;

import ru.yandex.mt.translate.camera.CameraSize;

public final class SizeChooser$PreviewSizeHolder {

    public final float scaleRatio;

    public final float aspectDiff;

    public final CameraSize previewSize;

    public SizeChooser$PreviewSizeHolder(float scaleRatio, float aspectDiff, CameraSize size) {
        this.scaleRatio = scaleRatio;
        this.aspectDiff = aspectDiff;
        this.previewSize = size;
    }

}
