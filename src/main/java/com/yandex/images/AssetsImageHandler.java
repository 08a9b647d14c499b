/*
 * Loads images bundled in the app's assets for requests whose URI starts with the asset prefix. It
 * decodes each one into a bitmap and can fit it to a requested size. canHandleRequest picks the
 * requests; load then strips the prefix, opens the asset, and wraps the bitmap in a frame whose
 * second value is null.
 */
package com.yandex.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yandex.div.DivContainerBlock$Frame;
import com.yandex.images.utils.ScaleMode;
import com.yandex.images.utils.ThumbnailUtils;

import java.io.IOException;

public final class AssetsImageHandler extends NetImageHandler {
    public final Context mContext;

    @Override // com.yandex.images.NetImageHandler
    public final boolean canHandleRequest(NetImage netImage) {
        return netImage.mUri.toString().startsWith("file:///android_asset/");
    }

    public AssetsImageHandler(Context context) {
        // The application context is stored in place of the one passed in, so an Activity passed
        // in is not retained.
        this.mContext = context.getApplicationContext();
    }

    @Override // com.yandex.images.NetImageHandler
    public final DivContainerBlock$Frame load(NetImage netImage) throws IOException {
        // 22 is the length of the "file:///android_asset/" prefix
        Bitmap decodeStream = BitmapFactory.decodeStream(this.mContext.getAssets().open(netImage.mUri.toString().substring(22)));
        // A value of -1 in either dimension means no target size, and the decoded bitmap is
        // returned as is.
        if (netImage.mWidth != -1 && netImage.mHeight != -1) {
            int width = netImage.mWidth;
            int height = netImage.mHeight;
            ScaleMode scaleMode = netImage.mScaleMode;
            // A missing scale mode defaults to CENTER_CROP.
            decodeStream = ThumbnailUtils.extractThumbnail(decodeStream, width, height, 0, null, scaleMode == null ? ScaleMode.CENTER_CROP : scaleMode);
        }
        return new DivContainerBlock$Frame(decodeStream, null);
    }
}
