/*
 * Orders FeatureInfo.Param entries by name, ignoring case; ExportProcessor sorts each feature's
 * params with it.
 */
package com.yandex.browser.debugpanel.features;

import java.util.Comparator;

public final class ParamNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return String.CASE_INSENSITIVE_ORDER.compare(((FeatureInfo.Param) obj).name, ((FeatureInfo.Param) obj2).name);
    }
}
