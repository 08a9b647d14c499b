/*
 * Takes local image URIs by scheme, then opens each through the content resolver, decodes the
 * whole bitmap and, when both target sizes are set, scales it to them. Every failure to open or
 * decode is raised as an IOException that names the URI. The result goes back as a frame holding
 * the bitmap.
 */
package com.yandex.images;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.yandex.div.DivContainerBlock$Frame;
import com.yandex.images.utils.ScaleMode;
import com.yandex.images.utils.ThumbnailUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads images that live on the device: content, resource and file URIs (assets aside), read
 * through the content resolver.
 */
public final class SimpleUriImageHandler extends NetImageHandler {
    public final Context mContext;

    /**
     * Keeps the application context, not the passed one, so the handler does not hold on to an
     * activity.
     */
    public SimpleUriImageHandler(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Also sets the inherited handler manager, which the one-argument constructor leaves unset.
     */
    public SimpleUriImageHandler(Context context, ImageHandlerManagerImpl imageHandlerManager) {
        this(context);
        this.mImageHandlerManager = imageHandlerManager;
    }

    @Override // com.yandex.images.NetImageHandler
    public final boolean canHandleRequest(NetImage netImage) {
        String scheme = netImage.mUri.getScheme();
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            return !netImage.mUri.toString().startsWith("file:///android_asset/");
        }
        return ContentResolver.SCHEME_CONTENT.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme);
    }

    @Override // com.yandex.images.NetImageHandler
    public final DivContainerBlock$Frame load(NetImage netImage) throws IOException {
        Uri uri = netImage.mUri;
        Bitmap bitmap;
        // Try-with-resources closes the stream even when decoding throws. A resolver that can't
        // supply a stream returns null, which is turned into an IOException here.
        try (InputStream stream = mContext.getContentResolver().openInputStream(uri)) {
            if (stream == null) {
                throw new IOException("Can't open " + uri);
            }
            bitmap = BitmapFactory.decodeStream(stream);
        }
        // decodeStream returns null for data it can't decode.
        if (bitmap == null) {
            throw new IOException("Can't decode " + uri);
        }
        // As for assets: both sizes must be set to crop, and a missing scale mode means CENTER_CROP.
        if (netImage.mWidth != -1 && netImage.mHeight != -1) {
            ScaleMode scaleMode = netImage.mScaleMode;
            // A width of 200 with a height of -1 skips this step, and the full decoded bitmap is
            // returned.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, netImage.mWidth, netImage.mHeight, 0, null,
                    scaleMode == null ? ScaleMode.CENTER_CROP : scaleMode);
        }
        return new DivContainerBlock$Frame(bitmap, null);
    }
}
