/*
 * Contract for a source that fills the feature-state and parameter override maps and renders them
 * as one string.
 */
package com.yandex.browser.config;

import java.util.HashMap;

public interface FeatureOverrideSource {
    public static final PhoneConfig EMPTY = new PhoneConfig();

    void fillFeatureOverrideMaps(HashMap hashMap, HashMap hashMap2);

    String getFeatureOverrideString();
}
