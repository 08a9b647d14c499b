/*
 * Gallery saver that hands every call to a MediaStore-based saver built on first use. The delegate
 * is created lazily from the context's ContentResolver, so no resolver lookup happens until the
 * first save.
 */
package ru.yandex.mt.translate.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class OcrImageGallerySaverImpl implements OcrImageGallerySaver {
    public final Context context;
    /**
     * Typed as Object but always holds a Lazy whose value is an OcrImageGallerySaverApi29;
     * saveToGallery relies on both casts.
     */
    public final Object imageGallerySaverDelegate;

    public OcrImageGallerySaverImpl(Context context) {
        this.context = context;
        // LazyThreadSafetyMode.NONE does no locking, so the first save should not race with
        // another save on a different thread, or two delegates may be built.
        this.imageGallerySaverDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new OcrImageGallerySaverApi29(context.getContentResolver()));
    }

    @Override
    public final Uri saveToGallery(String name, Bitmap bitmap) throws IOException {
        return ((OcrImageGallerySaver) ((Lazy) this.imageGallerySaverDelegate).getValue()).saveToGallery(name, bitmap);
    }
}
