package com.yandex.suggest;

import androidx.annotation.NonNull;

import org.json.JSONArray;

/**
 * The JSON array a POST request sends as its body.
 */
public class RequestJSONBody {
    @NonNull
    public final JSONArray mArrayBody;

    public RequestJSONBody(@NonNull final JSONArray arrayBody) {
        mArrayBody = arrayBody;
    }
}
