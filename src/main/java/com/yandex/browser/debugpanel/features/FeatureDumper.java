/*
 * Turns the cached feature list and the overrides stored in FeatureSettings into a single string
 * from ConfigCore.buildFeatureOverrideString. It builds two maps keyed by feature id, one holding
 * enabled states and one holding name-to-value maps of params, either for overridden features only
 * or for every feature with defaults filled in.
 */
package com.yandex.browser.debugpanel.features;

import android.content.Context;

import com.yandex.browser.config.ConfigCore;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class FeatureDumper {
    public final FeatureSettings mFeatureSettings;
    public final List<FeatureInfoExtended> mFeatureInfoList;

    public FeatureDumper(Context context) {
        this.mFeatureSettings = new FeatureSettings(context);
        // FeatureInfoHolder returns a fresh copy; its first call runs the full export.
        this.mFeatureInfoList = Collections.unmodifiableList(FeatureInfoHolder.getFeatures());
    }

    public final String dumpExperimentFlags(boolean onlyOverridden) {
        String id;
        FeatureSettings featureSettings = this.mFeatureSettings;
        List<FeatureInfoExtended> list = this.mFeatureInfoList;
        LinkedHashMap linkedHashMap;
        Object value;
        // Must run before mStates is read, so that each dump reflects the overrides stored at the
        // time of the call.
        featureSettings.initStates(list);
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        linkedHashMap = featureSettings.mStates;
        // Features with no stored state are skipped entirely, even if some of their params are
        // stored; included features list only their stored params.
        if (onlyOverridden) {
            for (FeatureInfoExtended featureInfoExtended : list) {
                id = featureInfoExtended.id;
                Boolean bool = (Boolean) linkedHashMap.get(id);
                if (bool != null) {
                    hashMap.put(id, bool);
                    HashMap hashMap3 = new HashMap();
                    for (FeatureInfo.Param param : featureInfoExtended.params) {
                        value = featureSettings.loadParam(param);
                        if (value != null) {
                            hashMap3.put(param.name, value);
                        }
                    }
                    hashMap2.put(id, hashMap3);
                }
            }
        } else {
            // Every feature is included: a missing state falls back to the exported isEnabled, and
            // a missing param falls back to the Param's defaultValue, which ExportProcessor filled
            // with the provider's value or default.
            for (FeatureInfoExtended featureInfoExtended2 : list) {
                id = featureInfoExtended2.id;
                Boolean bool2 = (Boolean) linkedHashMap.get(id);
                if (bool2 == null) {
                    bool2 = Boolean.valueOf(featureInfoExtended2.isEnabled);
                }
                hashMap.put(id, bool2);
                HashMap hashMap6 = new HashMap();
                for (FeatureInfo.Param param2 : featureInfoExtended2.params) {
                    value = featureSettings.loadParam(param2);
                    if (value == null) {
                        value = param2.defaultValue;
                    }
                    hashMap6.put(param2.name, value);
                }
                hashMap2.put(id, hashMap6);
            }
        }
        return ConfigCore.buildFeatureOverrideString(hashMap, hashMap2);
    }
}
