/*
 * Decodes the response stream into a Bitmap wrapped in a BitmapResponse.
 */
package com.yandex.suggest.network.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Response;

import java.io.InputStream;

public class BitmapParser implements Parser<BitmapResponse> {

    @Override
    public final BitmapResponse parse(final InputStream stream) {
        // An exception yields the shared EMPTY_RESPONSE, while data BitmapFactory cannot decode
        // gives a null bitmap in a new response instead.
        try {
            final Bitmap bitmap = BitmapFactory.decodeStream(stream);
            return new BitmapResponse(bitmap);
        } catch (final Exception ignored) {
        }

        return BitmapResponse.EMPTY_RESPONSE;
    }
}
