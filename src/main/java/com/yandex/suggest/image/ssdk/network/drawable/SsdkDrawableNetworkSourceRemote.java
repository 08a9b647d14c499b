package com.yandex.suggest.image.ssdk.network.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.yandex.searchlib.network2.RequestExecutorFactory;
import com.yandex.suggest.image.ImageLoadingException;
import com.yandex.suggest.network.bitmap.BitmapRequest;
import com.yandex.suggest.network.bitmap.BitmapResponse;

class SsdkDrawableNetworkSourceRemote {

    @NonNull
    public final Context mContext;

    @NonNull
    public final RequestExecutorFactory mRequestExecutorFactory;

    public SsdkDrawableNetworkSourceRemote(@NonNull Context context,
                                           @NonNull RequestExecutorFactory requestExecutorFactory) {
        mContext = context;
        mRequestExecutorFactory = requestExecutorFactory;
    }

    /**
     * Loads drawable by url. Not a cheap operation.
     * The bitmap is loaded first and then wrapped into a drawable.
     *
     * @param url for the drawable
     * @return drawable created from the loaded bitmap
     * @throws ImageLoadingException if something gone wrong
     */
    @NonNull
    Drawable load(@NonNull String url) throws ImageLoadingException {
        try {
            BitmapRequest request = new BitmapRequest();
            request.mUrl = Uri.parse(url);
            // Blocks the calling thread until the response arrives, which is why it is called from
            // the worker executor.
            BitmapResponse response = (BitmapResponse) mRequestExecutorFactory.get().execute(request);
            Bitmap bitmap = response.mBitmap;
            if (bitmap == null) {
                // Thrown inside the try so that, like any network failure, it reaches the caller
                // as an ImageLoadingException.
                throw new IllegalStateException("Couldn't parse network response into a Bitmap");
            }
            Resources res = mContext.getResources();
            // The context's resources let the drawable scale the bitmap for the screen density.
            return new BitmapDrawable(res, bitmap);
        } catch (Exception e) {
            // Every failure, checked or unchecked, leaves as ImageLoadingException wrapping the
            // original exception.
            throw new ImageLoadingException(e);
        }
    }
}
