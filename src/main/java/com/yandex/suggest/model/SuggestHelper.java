/*
 * Holds static checks that classify suggests by their getType code, their concrete class or their
 * server source string, plus query normalisation and search URI building. The composite checks
 * build on the simple ones: isAdSuggest needs both an ad source and a navigation suggest, and
 * isSearchSuggest accepts text or fact suggests.
 */
package com.yandex.suggest.model;

import android.net.Uri;

import androidx.annotation.NonNull;

public abstract class SuggestHelper {
    /**
     * True for null and for strings holding only whitespace, e.g. "  ".
     */
    public static boolean isQueryEmpty(final String query) {
        return query == null || query.trim().isEmpty();
    }

    /**
     * Переводит строку запроса в "каноничную" икну - обрезанный от пробелов
     * и лоу-кейзед
     *
     * @param query запрошенная строка
     * @return нормализованное значение
     */
    public static String normalizeQuery(String query) {
        // Fails on null, unlike isQueryEmpty. Lower-casing follows the default locale, so "  Foo "
        // becomes "foo".
        return query.trim().toLowerCase();
    }

    public static boolean isHistorySrc(final String serverSrc) {
        return "Pers".equals(serverSrc) ||
                "Pers_local".equals(serverSrc) ||
                "Pers_cache".equals(serverSrc);
    }


    public static boolean isAdServerSrc(final String serverSrc) {
        return "Ad".equals(serverSrc) ||
                "Ad_turbo".equals(serverSrc) ||
                "App_ad".equals(serverSrc) ||
                "Ad_zero".equals(serverSrc);
    }

    /**
     * The instanceof check makes every NavigationSuggest subclass count even if its type code is
     * not in the list, e.g. a TurboAppSuggest built with any turbo type.
     */
    public static boolean isNavigationSuggest(final BaseSuggest suggest) {
        final int type = suggest.getType();
        // types treated as navigation suggests
        return type == 1 ||
                type == 4 ||
                type == 9 ||
                type == 13 ||
                type == 14 ||
                suggest instanceof NavigationSuggest;
    }

    public static boolean isAdSuggest(final BaseSuggest suggest) {
        return isAdServerSrc(suggest.mServerSrc) && isNavigationSuggest(suggest);
    }

    public static boolean isTextSuggest(final BaseSuggest suggest) {
        final int type = suggest.getType();
        return type == 3 ||
                type == 8 ||
                suggest instanceof TextSuggest;
    }

    public static boolean isFactSuggest(final BaseSuggest suggest) {
        return suggest.getType() == 2 ||
                suggest instanceof FactSuggest;
    }

    public static boolean isSearchSuggest(final BaseSuggest suggest) {
        return isTextSuggest(suggest) || isFactSuggest(suggest);
    }

    public static boolean isWordSuggest(final BaseSuggest suggest) {
        return suggest.getType() == 0;
    }

    /**
     * Возвращает {@link Uri} поиска для строки запроса
     *
     * @param text строка запроса
     * @return ссылка на сайте Яндекса
     */
    @NonNull
    public static Uri makeSearchUri(@NonNull final String text) {
        // The text is added as an encoded query value, so spaces or an ampersand in it stay inside
        // the text parameter.
        return Uri.parse("https://yandex.ru/search").buildUpon().appendQueryParameter("text", text).build();
    }
}
