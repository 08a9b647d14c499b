/*
 * Orders search engine descriptions by their type field alone, putting type 0 before 1 and 1
 * before 2, and returns 0 for equal types.
 */
package com.yandex.browser.searchengine;

import java.util.Comparator;

import org.chromium.chrome.browser.SearchEnginesManager;

public final class SearchEngineComparator implements Comparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        final SearchEnginesManager.SearchEngineDescription first =
                (SearchEnginesManager.SearchEngineDescription) o1;
        final SearchEnginesManager.SearchEngineDescription second =
                (SearchEnginesManager.SearchEngineDescription) o2;
        int compareTo = 0;
        final int firstType = first.type;
        final int secondType = second.type;
        // Traced examples: (0,1) and (1,2) give -1, (1,1) gives 0, and (1,0), (2,0) and (2,1) fall
        // through to 1.
        if (firstType == 0 && secondType != 0
                || (firstType == 1 && secondType == 2)) {
            compareTo = -1;
            return compareTo;
        } else if (firstType != 2 || secondType == 2) {
            if (firstType != 1) {
                return compareTo;
            }
            if (secondType != 0) {
                return compareTo;
            }
        }
        // Reached when the first engine's type ranks after the second's, for example types 2 and
        // 0.
        compareTo = 1;
        return compareTo;
    }
}
