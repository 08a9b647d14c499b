/*
 * Describes a plain GET for an image with no body, content type or extra headers; its URL is
 * whatever mUrl holds when getUrl is called, which may be null.
 */
package com.yandex.suggest.network.bitmap;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Request;

import java.util.Map;

public class BitmapRequest implements Request<BitmapResponse> {
    @Nullable
    public Uri mUrl;

    @Override
    public final String getContentType() {
        return null;
    }

    @Override
    public final byte[] getBody() {
        return null;
    }

    @Override
    public final String getMethod() {
        return "GET";
    }

    @Override
    public final Map getAdditionalHeaders() {
        return null;
    }

    /**
     * Creates a new BitmapParser on each call; the parser keeps no state.
     */
    @Override
    public final Parser<BitmapResponse> getResponseParser() {
        return new BitmapParser();
    }

    @Nullable
    @Override
    public final Uri getUrl() {
        return mUrl;
    }
}
