/*
 * Carries one popup's source and url, fixed at construction, together with its parent YtpReporter.
 * makeParams builds a fresh parameter map on each call.
 */
package com.yandex.browser.report.reporter;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import java.util.HashMap;

public final class YtpReporter$DomainsListPopupReporter {
    public final YtpReporter ytpReporter;
    public final String mSource;
    public final String mUrl;

    public YtpReporter$DomainsListPopupReporter(YtpReporter ytpReporter, String source, String url) {
        this.ytpReporter = ytpReporter;
        mSource = source;
        mUrl = url;
    }

    public final HashMap<String, String> makeParams(String action) {
        // The action name is passed with "1" to CachePolicy$EnumUnboxingLocalUtility.m, and
        // a_source and url are then added to the returned map.
        HashMap<String, String> params = CachePolicy$EnumUnboxingLocalUtility.m(action, "1");
        params.put("a_source", mSource);
        params.put("url", mUrl);
        return params;
    }
}
