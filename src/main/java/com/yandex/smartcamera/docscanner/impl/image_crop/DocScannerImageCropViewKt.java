package com.yandex.smartcamera.docscanner.impl.image_crop;

import android.graphics.Point;

import java.util.Comparator;

public abstract class DocScannerImageCropViewKt {
    /**
     * A single shared instance, built once when the class is first loaded. It orders the crop
     * corners from top to bottom.
     */
    public static final Comparator<Point> pointsComparator;

    static {
        pointsComparator = (first, second) -> Integer.compare(first.y, second.y);
    }
}
