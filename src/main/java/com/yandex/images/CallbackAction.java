/*
 * Delivers the outcome of one image request, with $r8$classId choosing between callback-only
 * behaviour and view-plus-callback behaviour. complete, error and cancel each null the callback
 * once it has been used, so it hears at most one success or final error. In callback-only mode an
 * error leaves the callback set while mWillReplay is true, so a later outcome can still reach it.
 * In view mode nothing, not even the callback, is notified once mTarget.get() returns null.
 */
package com.yandex.images;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import yads.AnalyticsEvent2;

public final class CallbackAction extends Action {
    /**
     * Set by the caller after construction; it stays null if never assigned, and every
     * notification below checks for that.
     */
    public ImageDownloadCallback mImageDownloadCallback;
    // 0: reports to the callback only; otherwise: also loads into the target ImageView
    public final int $r8$classId;

    public CallbackAction(ImageManagerImpl imageManagerImpl, Object target, NetImage netImage, String key, int classId) {
        super(imageManagerImpl, target, netImage, key);
        this.$r8$classId = classId;
    }

    @Override // com.yandex.images.Action
    public final void complete(CachedBitmap cachedBitmap) {
        switch (this.$r8$classId) {
            case 0: {
                ImageDownloadCallback clidIntentReporter = this.mImageDownloadCallback;
                if (clidIntentReporter != null) {
                    clidIntentReporter.onSuccess(cachedBitmap);
                    this.mImageDownloadCallback = null;
                }
                return;
            }
            default: {
                ImageView imageView = (ImageView) this.mTarget.get();
                // When the target is gone, the bitmap is dropped and the callback keeps its value,
                // because it is cleared only inside this branch.
                if (imageView != null) {
                    Bitmap bitmap = cachedBitmap.mBitmap;
                    FadingDrawable.setBitmap(cachedBitmap.mFrom, bitmap, imageView);
                    ImageDownloadCallback clidIntentReporter = this.mImageDownloadCallback;
                    if (clidIntentReporter != null) {
                        clidIntentReporter.onSuccess(cachedBitmap);
                        this.mImageDownloadCallback = null;
                    }
                }
                return;
            }
        }
    }

    @Override // com.yandex.images.Action
    public final void error(AnalyticsEvent2 analyticsEvent2) {
        NetImage netImage = this.mNetImage;
        switch (this.$r8$classId) {
            case 0: {
                // The error is logged, with the callback passed along, before the callback itself
                // is notified.
                ImagesLogger.logError(netImage.mUrl, analyticsEvent2, this.mImageDownloadCallback);
                ImageDownloadCallback clidIntentReporter = this.mImageDownloadCallback;
                if (clidIntentReporter != null) {
                    clidIntentReporter.onError(analyticsEvent2);
                    // Only this mode keeps the callback while a replay is pending; the view mode
                    // below clears it after any error.
                    if (!this.mWillReplay) {
                        this.mImageDownloadCallback = null;
                    }
                }
                return;
            }
            default: {
                ImagesLogger.logError(netImage.mUrl, analyticsEvent2, this.mImageDownloadCallback);
                ImageView imageView = (ImageView) this.mTarget.get();
                if (imageView != null) {
                    Resources resources = imageView.getResources();
                    int placeholderResId = netImage.mPlaceholderResId;
                    Drawable drawable;
                    // A resource id of 0 means no placeholder, so the view keeps whatever drawable
                    // it already shows.
                    if (placeholderResId != 0) {
                        drawable = resources.getDrawable(placeholderResId);
                    } else {
                        drawable = null;
                    }
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                        // The drawable is read back from the view, so a placeholder defined as an
                        // animation list starts playing instead of showing its first frame.
                        if (imageView.getDrawable() instanceof AnimationDrawable) {
                            ((AnimationDrawable) imageView.getDrawable()).start();
                        }
                    }
                    ImageDownloadCallback clidIntentReporter = this.mImageDownloadCallback;
                    if (clidIntentReporter != null) {
                        clidIntentReporter.onError(analyticsEvent2);
                        this.mImageDownloadCallback = null;
                    }
                }
                return;
            }
        }
    }

    @Override // com.yandex.images.Action
    public final void cancel() {
        // Both branches do the same work: they mark the action cancelled and drop the callback, so
        // no later complete or error from this class can notify it.
        switch (this.$r8$classId) {
            case 0:
                this.mIsCancelled = true;
                this.mImageDownloadCallback = null;
                return;
            default:
                this.mIsCancelled = true;
                this.mImageDownloadCallback = null;
                return;
        }
    }
}
