package com.yandex.suggest.statistics;

import android.net.Uri;

/**
 * Tells which urls lead to the search, for the statistics of the suggest session.
 */
public interface UrlResolver {
    boolean isYandexSearchUrl(Uri url);
}
