/*
 * Response holding a decoded bitmap; EMPTY_RESPONSE is a shared instance whose bitmap is null.
 */
package com.yandex.suggest.network.bitmap;

import android.graphics.Bitmap;

import com.yandex.suggest.AbstractSuggestResponse;

public class BitmapResponse extends AbstractSuggestResponse {

    public static final BitmapResponse EMPTY_RESPONSE = new BitmapResponse(null);

    public final Bitmap mBitmap;

    public BitmapResponse(final Bitmap bitmap) {
        mBitmap = bitmap;
    }

}
