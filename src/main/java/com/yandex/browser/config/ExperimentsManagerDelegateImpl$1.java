/*
 * Builds an ExperimentsNativeData snapshot from the active studies catalog, every registered
 * Feature and the feature and parameter override maps in ConfigCore. First a map from study or
 * feature name to a group or state label is flattened. Then, for each name in it, a parameter map
 * is built from study parameters, then the feature's current parameter values, then parameter
 * overrides, so later sources replace earlier ones. Native enabled and disabled override lists and
 * the extra native overrides, split by their boolean value, complete the result.
 */
package com.yandex.browser.config;

import android.util.Pair;

import com.yandex.browser.base.utils.ConcurrentLazy;
import com.yandex.experiments.StudyInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.chromium.components.yandex.javaexperiments.ExperimentsNativeData;

public final class ExperimentsManagerDelegateImpl$1 extends ConcurrentLazy {
    @Override // ConcurrentLazy
    public final Object init() {
        String str;
        // Copying keeps the puts below out of the catalog's own experiment map.
        HashMap hashMap = new HashMap(ConfigCore.sExperimentsManager.getActiveStudiesCatalog().getExperimentValues());
        for (Feature feature : (Collection<Feature>) Feature.sAllFeatures.values()) {
            String str2 = feature.mIdentifier;
            // An override label replaces any study group already stored under that name, while a
            // default label is added only for features that no study names.
            if (((HashMap) ConfigCore.sFeaturesCommon.mFeatureOverrideMap).get(str2) != null) {
                hashMap.put(str2, feature.isEnabled() ? "enabled_by_override" : "disabled_by_override");
            } else if (!hashMap.containsKey(str2)) {
                hashMap.put(str2, feature.isEnabled() ? "enabled_by_default" : "disabled_by_default");
            }
        }
        String[] mapToFlatArray = ExperimentsNativeData.mapToFlatArray(hashMap);
        // The flat array alternates key and value, so half its length is the pair count; with 6
        // entries there are 3 names, read at indices 0, 2 and 4.
        int length = mapToFlatArray.length >> 1;
        String[][] strArr = new String[length][];
        for (int i = 0; i < length; i++) {
            String str3 = mapToFlatArray[i << 1];
            HashMap studies = (HashMap) ConfigCore.sExperimentsManager.getActiveStudiesCatalog().value;
            // Study parameters form the base, and a name with no study starts from an empty map.
            HashMap hashMap2 = new HashMap(studies.containsKey(str3) ? ((StudyInfo) studies.get(str3)).params : new HashMap(0));
            Feature feature2 = (Feature) Feature.sAllFeatures.get(str3);
            if (feature2 != null) {
                for (Feature$Param param : (Collection<Feature$Param>) feature2.mParams.values()) {
                    int i2 = param.type;
                    String str4 = param.name;
                    // Types 1 to 5 are read as boolean, double, int, string and string enum; any
                    // other type is skipped by continue, leaving whatever the study supplied.
                    if (i2 != 1) {
                        if (i2 == 2) {
                            str = String.valueOf(feature2.getDoubleParamUnchecked(str4));
                        } else if (i2 == 3) {
                            str = String.valueOf(feature2.getIntParamUnchecked(str4));
                        } else if (i2 == 4) {
                            str = feature2.getStringParamUnchecked(str4);
                        } else if (i2 != 5) {
                            continue;
                        } else {
                            str = feature2.getStringEnumParamUnchecked(str4);
                        }
                    } else {
                        str = String.valueOf(feature2.getBooleanParamUnchecked(str4));
                    }
                    hashMap2.put(str4, str);
                }
            }
            // Parameter overrides are applied last, so they win over both study and feature
            // values.
            Map map = (Map) ((HashMap) ConfigCore.sFeaturesCommon.mParamOverrideMap).get(str3);
            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    hashMap2.put((String) entry.getKey(), (String) entry.getValue());
                }
            }
            // Row i holds the parameters for the i-th name of the first flat array, which keeps
            // the two arrays aligned.
            strArr[i] = ExperimentsNativeData.mapToFlatArray(hashMap2);
        }
        String[] mapToFlatArray2 = ExperimentsNativeData.mapToFlatArray(ConfigCore.getNativeFeatureOverridesForState(Feature.sAllFeatures.values(), true));
        String[] mapToFlatArray3 = ExperimentsNativeData.mapToFlatArray(ConfigCore.getNativeFeatureOverridesForState(Feature.sAllFeatures.values(), false));
        ExperimentsManagerDelegateImpl$NativeOverrides.getExtraNativeFeaturesOverrides();
        HashMap hashMap3 = ExperimentsManagerDelegateImpl$NativeOverrides.getExtraNativeFeaturesOverrides();
        Pair pair;
        // With no extra overrides, the same empty array serves as both the enabled and the
        // disabled list.
        if (hashMap3.isEmpty()) {
            String[] emptyArray = ExperimentsNativeData.EMPTY_ARRAY;
            pair = new Pair(emptyArray, emptyArray);
        } else {
            // Split extra overrides into enabled and disabled native feature names
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) hashMap3.entrySet()) {
                // True values go to the enabled list and false values to the disabled list.
                if ((Boolean) entry.getValue()) {
                    arrayList.add((String) entry.getKey());
                } else {
                    arrayList2.add((String) entry.getKey());
                }
            }
            pair = new Pair((String[]) arrayList.toArray(new String[arrayList.size()]), (String[]) arrayList2.toArray(new String[arrayList2.size()]));
        }
        // Pair.first carries the enabled extra names and Pair.second the disabled ones.
        return new ExperimentsNativeData(mapToFlatArray, strArr, mapToFlatArray2, mapToFlatArray3, (String[]) pair.first, (String[]) pair.second);
    }
}
