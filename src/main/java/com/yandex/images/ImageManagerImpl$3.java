/*
 * Finishes a BitmapHunter's work on a worker thread. It takes the bitmap from the hunter's result,
 * or decodes the result's bytes when the result has no bitmap. A decode failure is recorded on the
 * hunter. The bitmap, raw bytes, joined actions, URI and source value then go to the manager's
 * handler as job 0 of ImageManagerImpl$3$$ExternalSyntheticLambda0. That job completes the
 * actions, or reports the hunter's error when the bitmap is null.
 */
package com.yandex.images;

import android.graphics.Bitmap;
import android.net.Uri;

import com.yandex.android.utils.NamedRunnable;
import com.yandex.div.DivContainerBlock$Frame;
import com.yandex.images.utils.BitmapUtils;

import java.io.IOException;
import java.util.List;

import yads.AnalyticsEvent2;

public final class ImageManagerImpl$3 extends NamedRunnable
{
    public final BitmapHunter val$hunter;
    public final Uri val$imageUri;
    public final List val$joined;
    public final int val$from;
    public final ImageManagerImpl this$0;

    public ImageManagerImpl$3(final ImageManagerImpl mImageManager, final BitmapHunter hunter, final List joined, final Uri imageUri, final int from) {
        super("ImageManager-complete", 1);
        this.val$hunter = hunter;
        this.val$joined = joined;
        this.val$imageUri = imageUri;
        this.val$from = from;
        this.this$0 = mImageManager;
    }

    @Override
    public final void execute() {
        final BitmapHunter hunter = this.val$hunter;
        // The result's color field holds a ready Bitmap and its style field holds encoded bytes. A
        // null result leaves the bitmap null, and the actions then get an error.
        final DivContainerBlock$Frame mResult = hunter.mResult;
        final byte[] array = null;
        final Bitmap bitmap = null;
        Bitmap bitmap2 = null;
        if (mResult != null) {
            bitmap2 = (Bitmap)mResult.color;
            if (bitmap2 == null) {
                try {
                    final byte[] array2 = (byte[])mResult.style;
                    final NetImage mNetImage = hunter.mNetImage;
                    Bitmap decodeByteArray;
                    // With forced downscaling, decoding uses the requested width and height.
                    // Otherwise the bytes are decoded as they are.
                    if (mNetImage.mForceDownscale) {
                        decodeByteArray = BitmapUtils.decodeByteArray(mNetImage.mWidth, mNetImage.mHeight, array2);
                    }
                    else {
                        decodeByteArray = BitmapUtils.decodeByteArray(array2, null);
                    }
                    bitmap2 = decodeByteArray;
                }
                catch (IOException ex2) {
                    // The error is stored on the hunter, so the delivery job can read it from
                    // there and hand it to each action that is not cancelled.
                    hunter.mError = AnalyticsEvent2.fromException(ex2);
                    bitmap2 = bitmap;
                }
            }
        }
        // The bytes are read whether or not decoding ran. The delivery job attaches them to the
        // CachedBitmap only if one of the hunter's actions asked for bytes.
        final DivContainerBlock$Frame mResult2 = this.val$hunter.mResult;
        byte[] array3 = array;
        if (mResult2 != null) {
            array3 = (byte[])mResult2.style;
        }
        // Posting moves delivery off this worker and onto the handler's thread, where
        // deliverActions runs.
        this.this$0.mHandler.post(new ImageManagerImpl$3$$ExternalSyntheticLambda0(bitmap2, (Object)this.val$joined, (Object)this.val$hunter, (Object)array3, (Object)this.val$imageUri, this.val$from, 0));
    }
}
