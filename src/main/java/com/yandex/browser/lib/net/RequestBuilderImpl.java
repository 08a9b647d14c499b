package com.yandex.browser.lib.net;

import android.net.Uri;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parts of one network request. The query parameters are appended to the base url in the order
 * they were added.
 */
public final class RequestBuilderImpl {
    public String mBaseUrl;
    public final LinkedHashMap<String, String> mQueryParams = new LinkedHashMap<>();
    public final HashMap<String, String> mHeaders = new HashMap<>();
    public int mTimeoutMs;
    public int mLoadFlags;
    public String mContentType;
    public byte[] mBody;

    /**
     * Null while no base url is set.
     */
    public String getRequestUrl() {
        if (mBaseUrl == null) {
            return null;
        }
        Uri.Builder builder = Uri.parse(mBaseUrl).buildUpon();
        for (Map.Entry<String, String> param : mQueryParams.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }
}
