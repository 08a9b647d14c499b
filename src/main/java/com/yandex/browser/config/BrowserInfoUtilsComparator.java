/*
 * Orders features by identifier or params by name, depending on the type given at construction.
 */
package com.yandex.browser.config;

import java.util.Comparator;

public final class BrowserInfoUtilsComparator implements Comparator {
    public final int mType;

    public BrowserInfoUtilsComparator(int type) {
        mType = type;
    }

    // Type 0 compares features by identifier, any other type compares params by name.
    @Override
    public int compare(Object obj1, Object obj2) {
        switch (mType) {
            case T:
                return compareFeatures((Feature) obj1, (Feature) obj2);
            default:
                return compareParams((Feature$Param) obj1, (Feature$Param) obj2);
        }
    }

    /**
     * Case-sensitive String.compareTo, so "B" sorts before "a".
     */
    private static int compareFeatures(Feature firstFeature, Feature secondFeature) {
        return firstFeature.mIdentifier.compareTo(secondFeature.mIdentifier);
    }

    /**
     * Case is ignored here, so "a" sorts before "B".
     */
    private static int compareParams(Feature$Param firstParam, Feature$Param secondParam) {
        return String.CASE_INSENSITIVE_ORDER.compare(firstParam.name, secondParam.name);
    }

    private static final int T = 0;
}
