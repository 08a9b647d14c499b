package com.yandex.qrscanner.zxing;

import com.google.zxing.LuminanceSource;

/**
 * Variant of {@link com.google.zxing.PlanarYUVLuminanceSource} that crops the frame in place
 * inside its own byte array instead of allocating a new one for every analysed frame.
 */
public final class InplacePlanarYuvLuminanceSource extends LuminanceSource {

    /**
     * The luminance plane has mDataStride bytes per row, and the crop starts at (mLeft, mTop).
     * Once mDataIsProcessed is set, the crop is packed from index 0 with width bytes per row.
     */
    public byte[] mData;
    public boolean mDataIsProcessed;
    public int mDataStride;
    public int mLeft;
    public int mTop;

    public InplacePlanarYuvLuminanceSource(final int width, final int height) {
        super(width, height);
    }

    @Override
    @SuppressWarnings("SuspiciousSystemArraycopy")
    public byte[] getMatrix() {
        final int width = getWidth();
        final int height = getHeight();
        // Compaction runs at most once. Later calls return the array that is already packed.
        if (mDataIsProcessed) {
            return this.mData;
        }
        // With full-width rows and no top offset, the data already starts packed at index 0.
        if (width == mDataStride && mTop == 0) {
            mDataIsProcessed = true;
            return this.mData;
        }
        int inputOffset = mTop * mDataStride + mLeft;
        if (width == mDataStride) {
            // If the width matches the stride, we can just do a single copy.
            System.arraycopy(mData, inputOffset, mData, 0, width * height);
        } else {
            // Copy the data line by line to the start of the array to skip
            // the extra space between stride and width.
            int outputOffset = 0;
            for (int y = 0; y < height; y++) {
                // Copying forward within one array works because outputOffset never passes
                // inputOffset. Example: stride 640, width 600, top 10, left 20 moves row 0 from
                // 6420 to 0.
                System.arraycopy(mData, inputOffset, mData, outputOffset, width);
                inputOffset += mDataStride;
                outputOffset += width;
            }
        }
        mDataIsProcessed = true;
        return this.mData;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException(
                "Requested row is outside the image: " + y);
        }
        final int width = getWidth();
        // A caller's buffer is reused only if it is long enough. Otherwise a new one is allocated
        // and returned.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        int offset;
        // The offset must follow mDataIsProcessed, because getMatrix() overwrites the original
        // layout in place.
        if (mDataIsProcessed) {
            // Processed data is packed with a row length of width
            offset = y * width;
        } else {
            offset = (y + mTop) * mDataStride + mLeft;
        }
        //noinspection SuspiciousSystemArraycopy
        System.arraycopy(mData, offset, row, 0, width);
        return row;
    }
}
