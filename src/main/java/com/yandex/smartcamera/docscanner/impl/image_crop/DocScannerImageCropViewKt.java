package com.yandex.smartcamera.docscanner.impl.image_crop;

import com.yandex.datasync.internal.util.diff.DiffUtil$1;

public abstract class DocScannerImageCropViewKt {
    /**
     * A single shared instance, built once when the class is first loaded.
     */
    public static final DiffUtil$1 pointsComparator;

    static {
        pointsComparator = new DiffUtil$1(19);
    }
}
