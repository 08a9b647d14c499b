/*
 * Normalizes URLs by parsing the string and passing it to UriUtils.removeParameters with the
 * clientid, machineid and yandexuid names, then returning the result as a string.
 */
package ru.yandex.searchplugin.welcome;

import android.net.Uri;

import com.yandex.android.utils.UriUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class WelcomeUtils {

    /**
     * Read-only list from CollectionsKt.listOf; normalizeUrl strips these parameter names.
     */
    public static final List<String> paramsToRemove = CollectionsKt.listOf("clientid", "machineid", "yandexuid");

    public static final String normalizeUrl(String str) {
        return UriUtils.removeParameters(Uri.parse(str), paramsToRemove).toString();
    }
}
