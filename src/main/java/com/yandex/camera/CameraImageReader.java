/*
 * Wraps a one-image JPEG ImageReader whose frames are checked by branch 0 of
 * CameraImageReader$$ExternalSyntheticLambda0. The first accepted frame sets mIsResultReady and is
 * reported to mListener along with mCameraType.
 */
package com.yandex.camera;

import android.graphics.ImageFormat;
import android.media.ImageReader;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.yandex.div.DivAction$$ExternalSyntheticOutline0;
import com.yandex.imagesearch.preview.CameraPictureListener;

public final class CameraImageReader implements AutoCloseable {
    public final ImageReader mImageReader;

    /**
     * Set by the callback after the first valid frame, and stops further frames from being
     * processed.
     */
    public boolean mIsResultReady;

    public int mCameraType = DivAction$$ExternalSyntheticOutline0.DEFAULT;

    @Nullable
    public CameraPictureListener mListener;

    public CameraImageReader(final int width, final int height, final Handler handler) {
        //noinspection MagicNumber
        mImageReader = ImageReader.newInstance(width, height, ImageFormat.JPEG, 1);
        // Validates each captured JPEG frame and hands the first valid one to mListener
        mImageReader.setOnImageAvailableListener(new CameraImageReader$$ExternalSyntheticLambda0(this, 0), handler);
    }

    @Override
    public void close() {
        mImageReader.close();
    }
}
