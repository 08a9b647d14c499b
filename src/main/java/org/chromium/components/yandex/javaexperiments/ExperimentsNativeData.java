/*
 * Holds experiment settings for native code as string arrays: field trials, per-trial parameters,
 * forced feature enable and disable lists, and extra feature lists. The constructor stores the
 * given arrays without copying, and each getter returns the stored array itself. Element changes
 * made on either side are therefore seen by the other. mapToFlatArray turns a key–value map into
 * the flat form these arrays use.
 */
package org.chromium.components.yandex.javaexperiments;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ExperimentsNativeData {
    /**
     * Shared zero-length result for empty maps, so no new array is allocated for them.
     */
    public static final String[] EMPTY_ARRAY = new String[0];
    public final String[] disabledNativeFeatureOverrides;
    public final String[] enabledNativeFeatureOverrides;
    public final String[] extraDisabledNativeFeatures;
    public final String[] extraEnabledNativeFeatures;
    public final String[] trials;
    public final String[][] trialsParams;

    public ExperimentsNativeData(
            String[] trials,
            String[][] trialsParams,
            String[] enabledNativeFeatureOverrides,
            String[] disabledNativeFeatureOverrides,
            String[] extraEnabledNativeFeatures,
            String[] extraDisabledNativeFeatures) {
        this.trials = trials;
        this.trialsParams = trialsParams;
        this.enabledNativeFeatureOverrides = enabledNativeFeatureOverrides;
        this.disabledNativeFeatureOverrides = disabledNativeFeatureOverrides;
        this.extraEnabledNativeFeatures = extraEnabledNativeFeatures;
        this.extraDisabledNativeFeatures = extraDisabledNativeFeatures;
    }

    /**
     * Writes each entry as a key followed by its value, so the result has two slots per entry. For
     * {"a"→"1", "b"→"2"} it yields a length-4 array such as ["a","1","b","2"], with pairs in
     * HashMap iteration order. A non-String key or value throws ClassCastException.
     */
    public static String[] mapToFlatArray(HashMap map) {
        if (map.isEmpty()) {
            return EMPTY_ARRAY;
        }
        String[] flatArray = new String[map.size() * 2];
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // valueIndex is taken before i moves on by two, so each key lands at an even index and
            // its value directly after it.
            int valueIndex = i + 1;
            flatArray[i] = (String) entry.getKey();
            i += 2;
            flatArray[valueIndex] = (String) entry.getValue();
        }
        return flatArray;
    }

    public final String[] getDisableNativeFeatureOverrides() {
        return this.disabledNativeFeatureOverrides;
    }

    public final String[] getEnableNativeFeatureOverrides() {
        return this.enabledNativeFeatureOverrides;
    }

    public final String[] getExtraDisableNativeFeaturesOverrides() {
        return this.extraDisabledNativeFeatures;
    }

    public final String[] getExtraEnableNativeFeaturesOverrides() {
        return this.extraEnabledNativeFeatures;
    }

    public final String[] getJavaFieldTrials() {
        return this.trials;
    }

    public final String[][] getJavaTrialsParams() {
        return this.trialsParams;
    }
}
