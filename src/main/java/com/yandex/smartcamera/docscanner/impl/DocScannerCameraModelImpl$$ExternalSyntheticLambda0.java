/*
 * A Callable bound to one bitmap, with an id given at construction that picks its work. Id 0
 * encodes the bitmap as JPEG bytes at quality 100; any other id returns the bitmap unchanged.
 */
package com.yandex.smartcamera.docscanner.impl;

import android.graphics.Bitmap;

import com.galraro.cookies.CommonKt;

import java.util.concurrent.Callable;

public final /* synthetic */ class DocScannerCameraModelImpl$$ExternalSyntheticLambda0 implements Callable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Bitmap f$0;

    public /* synthetic */ DocScannerCameraModelImpl$$ExternalSyntheticLambda0(int i, Bitmap bitmap) {
        this.$r8$classId = i;
        this.f$0 = bitmap;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.$r8$classId;
        Bitmap bitmap = this.f$0;
        // The bitmap is read when call() runs, not at construction, so it must still be usable at
        // that point.
        switch (i) {
            case 0:
                return CommonKt.toJpegByteArray(bitmap, 100);
            default:
                return bitmap;
        }
    }
}
