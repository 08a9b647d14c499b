/*
 * Decides whether an incoming intent may be handled by looking for nested links to listed schemes.
 * A source url on a Yandex search, TLD or domain page short-circuits to true. Otherwise each
 * opening parameter (url, uri, new_uri) of the intent's hierarchical data URI is parsed, and a
 * value whose scheme is favorites or neuro-question makes the result false.
 */
package com.yandex.browser.navigation.intenthandler;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.search.SearchEnginesManagerWrapper;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class UnsafeDeeplinkHandler {

    public static final Set unsafeSchemes = SetsKt.mutableSetOf(new String[]{"favorites", "neuro-question"});
    public static final Set openingParameters = ArraysKt.toSet(new String[]{"url", "uri", "new_uri"});

    public final SearchEnginesManagerWrapper searchEngine;

    public UnsafeDeeplinkHandler(SearchEnginesManagerWrapper searchEngine) {
        this.searchEngine = searchEngine;
    }

    public final boolean isIntentSafeToHandle(Intent intent, String url) {
        // Links coming from Yandex pages are trusted as is.
        if (url != null && (this.searchEngine.isYandexSearchUrl(url) || UrlUtils.isYandexTldUrl(url) || UrlUtils.isYandexDomainPage(url))) {
            return true;
        }
        for (String parameter : (Set<String>) openingParameters) {
            Uri data = intent.getData();
            String value = "";
            if (!(data == null || data.isOpaque())) {
                String queryParameter = data.getQueryParameter(parameter);
                if (queryParameter != null) {
                    value = queryParameter;
                }
                if (!TextUtils.isEmpty(value) && CollectionsKt.contains(unsafeSchemes, Uri.parse(value).getScheme())) {
                    return false;
                }
            }
        }
        return true;
    }
}
