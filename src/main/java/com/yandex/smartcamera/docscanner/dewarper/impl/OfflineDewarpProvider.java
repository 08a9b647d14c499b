package com.yandex.smartcamera.docscanner.dewarper.impl;

import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResult;

/**
 * The offline image dewarping provider (kind 9 of the merged okio Path$Companion dispatcher that
 * QrCodeHandler_Factory builds). How it crops an image offline is in no file.
 */
public final class OfflineDewarpProvider {
    public ImageDewarperResult getCroppedImage(String mode) {
        throw new IllegalStateException("body in no file");
    }
}
