package com.yandex.android.websearch.net;

import android.net.Uri;

/**
 * Collects a brick's raw parameters as query parameters appended to ParamLegoBrick.HELPER_URL;
 * the request keeps the text after the helper URL's own characters.
 */
public final class HelperUrlParamsWriter {
    public final Uri.Builder mUriBuilder = ParamLegoBrick.HELPER_URL.buildUpon();

    public void addParameter(String name, String value) {
        mUriBuilder.appendQueryParameter(name, value);
    }
}
