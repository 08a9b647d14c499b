/*
 * GET request for a fixed Uri whose response body is never read. Its parser is
 * EmptyBlobLoaderConsumer.PARSER.
 */
package ru.yandex.searchlib.network;

import android.net.Uri;

import com.yandex.searchlib.network2.Parser;

public final class SimpleRequest extends AbstractRequest {

    public final Uri mUri;

    public SimpleRequest(final Uri uri) {
        mUri = uri;
    }

    @Override
    public Uri getUrl() {
        return mUri;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public Parser getResponseParser() {
        return EmptyBlobLoaderConsumer.PARSER;
    }
}
