/*
 * Runs one of two background jobs, chosen by $r8$classId in the constructor. Job 0 stores a bitmap
 * in the manager's image cache under a string key. Job 1 loads a local bitmap for an image view
 * and posts the outcome to the UI thread through a LocalImageResultRunnable.
 */
package com.yandex.images;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.yandex.alicekit.core.utils.UiThreadHandler;
import com.yandex.android.utils.NamedRunnable;

public final class ImageManagerImpl$1 extends NamedRunnable
{
    public final int $r8$classId;
    public final Object val$key;
    public final Object this$0;
    public final Object val$bitmap;

    /**
     * Sets up job 0. val$key holds the cache key, val$bitmap holds the bitmap to store, and this$0
     * holds the manager.
     */
    public ImageManagerImpl$1(final ImageManagerImpl mImageManager, final String s, final Bitmap bitmap) {
        super("store_image_on_disk", 1);
        this.$r8$classId = 0;
        this.val$key = s;
        this.val$bitmap = bitmap;
        this.this$0 = mImageManager;
    }

    /**
     * Sets up job 1. The same fields hold other types here: val$key holds the ImageView,
     * val$bitmap holds the callback wrapper, and this$0 holds the LocalImageCreator.
     */
    public ImageManagerImpl$1(final LocalImageCreator localImageCreator, final ImageView imageView, final LocalImageCreator$CancelableCallbackWrapper value) {
        super("LoadResourceBitmap", 1);
        this.$r8$classId = 1;
        this.this$0 = localImageCreator;
        this.val$key = imageView;
        this.val$bitmap = value;
    }

    @Override
    public final void execute() {
        switch (this.$r8$classId) {
            case 0: {
                ((ImageManagerImpl)this.this$0).mImageCache.storeImage((String)this.val$key, (Bitmap)this.val$bitmap, false);
                return;
            }
            default: {
                final LocalImageCreator$CancelableCallbackWrapper value = (LocalImageCreator$CancelableCallbackWrapper)this.val$bitmap;
                // A null wrapper still loads. Only a wrapper already marked cancelled skips the
                // load and posts nothing.
                if (value == null || !value.mCanceled) {
                    final LocalImageCreator localImageCreator = (LocalImageCreator)this.this$0;
                    final ImageView imageView = (ImageView)this.val$key;
                    final CachedBitmap loadLocalBitmap = localImageCreator.loadLocalBitmap();
                    if (loadLocalBitmap == null) {
                        // When loading fails, the result posted has no view, no bitmap and a last
                        // argument of 0. On success it carries the view, the bitmap and 2.
                        UiThreadHandler.INSTANCE$1.post(new LocalImageResultRunnable(localImageCreator, null, value, null, 0));
                    }
                    else {
                        UiThreadHandler.INSTANCE$1.post(new LocalImageResultRunnable(localImageCreator, imageView, value, loadLocalBitmap, 2));
                    }
                }
                return;
            }
        }
    }
}
