package com.yandex.imagesearch.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Pair;

import com.yandex.images.utils.BitmapUtils;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Decodes a gallery URI, subsampled towards the bound, and hands the base class the bitmap with
 * the matrix of its EXIF orientation.
 */
public final class UriScaleTask extends ScaleTask {

    public final Context mContext;

    public UriScaleTask(Context context, Uri uri, ScaleTask$Listener listener, int maxBoundSize) {
        super(uri, listener, maxBoundSize);
        mContext = context;
    }

    /** The callback gets the scaled bitmap, or null when none was produced. */
    public UriScaleTask(Context context, Uri uri, Function1<? super Bitmap, Unit> callback, int maxBoundSize) {
        this(context, uri, new ScaleTask$Listener() {
            @Override
            public void onScaled(Bitmap image) {
                callback.invoke(image);
            }

            @Override
            public void onScaleError(IOException ex) {
                callback.invoke(null);
            }
        }, maxBoundSize);
    }

    @Override
    public Pair processRawImage() throws IOException {
        Pair<Bitmap, Integer> decoded = BitmapUtils.decodeUri(mContext, (Uri) mRawData,
                mRequiredBoundSize, mRequiredBoundSize);
        if (decoded == null) {
            return null;
        }
        Bitmap bitmap = decoded.first;
        int orientation = decoded.second;
        Matrix matrix = new Matrix();
        BitmapUtils.applyFlipFromOrientation(orientation, bitmap, matrix);
        // Bitmap.createBitmap moves the transformed image back to the origin itself.
        if (orientation == 3 || orientation == 4) {
            matrix.postRotate(180.0f);
        } else if (orientation == 5 || orientation == 6) {
            matrix.postRotate(90.0f);
        } else if (orientation == 7 || orientation == 8) {
            matrix.postRotate(270.0f);
        }
        return new Pair<>(bitmap, matrix);
    }

}
