/*
 * Holds one image frame as it is passed along: its frame number, width, height, row stride and raw
 * data array, which is stored without copying.
 */
package com.yandex.smartcam.qr;

public final class Frame {
    public final byte[] data;
    public final int height;
    public final long frameNumber;
    public final int rowStride;
    public final int width;

    public Frame(long frameNumber, int width, int height, int rowStride, byte[] data) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rowStride = rowStride;
        this.frameNumber = frameNumber;
    }
}
