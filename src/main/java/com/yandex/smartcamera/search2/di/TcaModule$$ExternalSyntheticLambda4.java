package com.yandex.smartcamera.search2.di;

/**
 * The barcode copy handler the module builds over the camera view (kind 0); SearchFeature only
 * holds it, and what it does is in no file.
 */
public final class TcaModule$$ExternalSyntheticLambda4 implements BarcodeCopyHandler {
    public final int kind;
    public final Object target;

    public TcaModule$$ExternalSyntheticLambda4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
