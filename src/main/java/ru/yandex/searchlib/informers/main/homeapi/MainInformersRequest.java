/*
 * Describes a form-urlencoded POST request to a fixed URI with a body supplied by the caller. Its
 * response is parsed by a JsonAdapterParser around the given adapter. Each getter returns either a
 * constant or the value given to the constructor, and getBody hands back the array it was given.
 */
package ru.yandex.searchlib.informers.main.homeapi;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.searchlib.network2.Parser;


import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.network.AbstractRequest;
import ru.yandex.searchlib.network.JsonAdapterParser;

public final class MainInformersRequest extends AbstractRequest {
    public final Uri mRequestUri;
    public final byte[] mRequestBody;
    public final JsonAdapter mJsonAdapter;

    public MainInformersRequest(Uri requestUri, byte[] requestBody, JsonAdapter jsonAdapter) {
        mRequestUri = requestUri;
        mRequestBody = requestBody;
        mJsonAdapter = jsonAdapter;
    }

    @NonNull
    @Override
    public Uri getUrl() {
        return mRequestUri;
    }

    @NonNull
    @Override
    public String getMethod() {
        return "POST";
    }

    @Nullable
    @Override
    public byte[] getBody() {
        return mRequestBody;
    }

    @Nullable
    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Nullable
    @Override
    public Parser getResponseParser() {
        // Each call creates a new parser, and all of them share the one adapter given to the
        // constructor.
        return new JsonAdapterParser(mJsonAdapter);
    }
}
