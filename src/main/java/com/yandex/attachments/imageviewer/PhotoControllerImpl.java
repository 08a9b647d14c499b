/*
 * Holds the crop state for one file and applies it to bitmaps shown in a ZoomableImageView.
 * setCrop records the rectangle and transform and, if a bitmap is already loaded and the rectangle
 * has changed, starts a crop. startCrop clears the view and runs cropBitmap on AsyncTask's thread
 * pool, which posts the result back to the UI thread. resetCrop drops the rectangle and shows the
 * uncropped bitmap. The owner sets and clears mImageView, and every path that touches the view
 * checks it for null first.
 */
package com.yandex.attachments.imageviewer;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Handler;

import com.yandex.alicekit.core.utils.UiThreadHandler;
import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.view.ZoomableImageView;
import com.yandex.iot.qr.core.QrDataKt;

public final class PhotoControllerImpl {
    public boolean mAdvancedCrop;
    public float mAngle;
    public RectF mCropRect;
    public Bitmap mCurrentBitmap;
    public final FileInfo mFileInfo;
    public ZoomableImageView mImageView;
    public float mOffsetX;
    public float mOffsetY;
    public float mScale;

    public PhotoControllerImpl(FileInfo fileInfo) {
        this.mFileInfo = fileInfo;
    }

    public final void setCrop(RectF cropRect, float offsetX, float offsetY, float angle, float scale, boolean advancedCrop) {
        // Compared before being overwritten; an equal rectangle updates the offsets, angle, scale
        // and flag but does not recrop, even if those values changed.
        boolean sameCrop = cropRect.equals(this.mCropRect);
        this.mCropRect = cropRect;
        this.mOffsetX = offsetX;
        this.mOffsetY = offsetY;
        this.mAngle = angle;
        this.mScale = scale;
        this.mAdvancedCrop = advancedCrop;
        if (this.mCurrentBitmap != null && !sameCrop) {
            startCrop(this.mCurrentBitmap, cropRect, offsetX, offsetY, angle, scale);
        }
    }

    // Clears the image and crops the bitmap in the background.
    void startCrop(Bitmap bitmap, RectF cropRect, float offsetX, float offsetY, float angle, float scale) {
        ZoomableImageView zoomableImageView = this.mImageView;
        if (zoomableImageView != null) {
            zoomableImageView.setImageDrawable(null);
            // The arguments are captured as passed, so a later setCrop does not change a crop that
            // is already queued.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> cropBitmap(bitmap, cropRect, offsetX, offsetY, angle, scale));
        }
    }

    /**
     * Synchronized on the controller, so queued crops run one at a time; mAdvancedCrop is read
     * when the task runs, not when it was queued.
     */
    private synchronized void cropBitmap(Bitmap bitmap, RectF cropRect, float offsetX, float offsetY, float angle, float scale) {
        Bitmap croppedBitmap;
        // Advanced mode passes the whole transform to renderCrop; the plain path below uses only
        // the rectangle and ignores offsets, angle and scale.
        if (this.mAdvancedCrop) {
            croppedBitmap = QrDataKt.renderCrop(this.mFileInfo, bitmap, cropRect, offsetX, offsetY, angle, scale, 0, false, false);
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            FileInfo fileInfo = this.mFileInfo;
            if (width != fileInfo.width || height != fileInfo.height) {
                // The crop rect is in original file coordinates; scale it to the loaded bitmap
                float ratio = (float) width / fileInfo.width;
                cropRect = new RectF(Math.round(cropRect.left * ratio), Math.round(cropRect.top * ratio),
                        Math.round(cropRect.right * ratio), Math.round(cropRect.bottom * ratio));
            }
            // Edges and size are rounded to whole pixels for createBitmap.
            croppedBitmap = Bitmap.createBitmap(bitmap, Math.round(cropRect.left), Math.round(cropRect.top),
                    Math.round(cropRect.width()), Math.round(cropRect.height()));
        }
        // The view cleared in startCrop shows the crop once it is back on the UI thread.
        ((Handler) UiThreadHandler.INSTANCE$1.syncId).post(() -> {
            ZoomableImageView zoomableImageView = this.mImageView;
            if (zoomableImageView != null) {
                zoomableImageView.setImageBitmap(croppedBitmap);
            }
        });
    }

    public final void resetCrop() {
        ZoomableImageView zoomableImageView = this.mImageView;
        if (zoomableImageView != null) {
            // The crop is cleared only while a view is attached; with no view, resetCrop changes
            // nothing.
            this.mCropRect = null;
            if (this.mCurrentBitmap != null) {
                zoomableImageView.setImageBitmap(this.mCurrentBitmap);
            }
        }
    }
}
