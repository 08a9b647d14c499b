package ru.yandex.searchplugin.utils;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.yandex.android.websearch.util.YandexDomainList;
import com.yandex.yatagan.Lazy;

import java.util.Locale;

/**
 * Tells Yandex links apart: a link whose host (with or without "www.") is one of the given
 * domains, and, when the path is checked, that leads to the main page, whose path is empty or "/".
 */
public final class YandexMainPageHelper {

    /** The built-in domains, for callers that have no configured list at hand. */
    public static final YandexDomainList mDefaultYandexDomainList = YandexDomainList.createDefault();

    /** Gives the configured domain list. */
    public final Lazy mYandexDomainList;

    public YandexMainPageHelper(Lazy yandexDomainList) {
        mYandexDomainList = yandexDomainList;
    }

    /**
     * A link without a scheme, such as "yandex.ru/", is read as if it began with "//". With
     * checkPath false any page of the domains counts.
     */
    public static boolean checkMainPage(@NonNull Uri uri, boolean checkPath, @NonNull YandexDomainList domains) {
        Uri link = uri.getHost() == null ? Uri.parse("//" + uri) : uri;
        String host = link.getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        if (host.startsWith("www.")) {
            host = host.substring(4);
        }
        if (!domains.mDomainsReadOnly.contains(host)) {
            return false;
        }
        String path = link.getPath();
        return !checkPath || path == null || path.isEmpty() || path.equals("/");
    }
}
