/*
 * Keeps two fixed sets of suggest source names, matched as exact, case-sensitive strings.
 */
package com.yandex.browser.suggest;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

public abstract class SuggestSdkHelperKt {
    public static final Set<String> HISTORY_SRCS = ArraysKt.toSet(
        new String[]{"NAVHISTORY", "NAVHISTORY_TITLE", "Pers", "Pers_local", "Pers_cache", "LocalHistory"}
    );

    /**
     * Joins fourteen distinct names. The cast relies on plus returning a LinkedHashSet, which
     * keeps the first array's order before the second's.
     */
    public static final LinkedHashSet<String> LOCAL_SOURCE = (LinkedHashSet<String>) SetsKt.plus(
        ArraysKt.toSet(new String[]{"NAVHISTORY", "NAVHISTORY_TITLE", "Pers_local", "LocalHistory", "BOOKMARK", "BOOKMARK_TITLE"}),
        (Iterable<? extends String>) ArraysKt.toSet(new String[]{"Pers_cache", "Clipboardtext", "Clipboardurl", "Omni_url", "Swyt", "Uwyt", "Feature", "History_of_searches"})
    );
}
