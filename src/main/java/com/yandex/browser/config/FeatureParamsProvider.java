package com.yandex.browser.config;

import com.yandex.experiments.StudyInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The state one feature reads its enabled flag and params from: the shared overrides and
 * experiments, the feature's identifier and whether it is enabled when nothing else decides.
 */
public final class FeatureParamsProvider {
    public final FeaturesCommon mFeaturesCommon;
    public final String mIdentifier;
    public final boolean mIsEnabledByDefault;

    public FeatureParamsProvider(FeaturesCommon featuresCommon, String identifier, boolean isEnabledByDefault) {
        mFeaturesCommon = featuresCommon;
        mIdentifier = identifier;
        mIsEnabledByDefault = isEnabledByDefault;
    }

    /**
     * A local param override wins over the param of the feature's active study; null when
     * neither holds the name.
     */
    public String getParamValue(String name) {
        Map<String, String> overrides = mFeaturesCommon.mParamOverrideMap.get(mIdentifier);
        if (overrides != null && overrides.containsKey(name)) {
            return overrides.get(name);
        }
        StudyInfo study = (StudyInfo) ((HashMap) mFeaturesCommon.mManager.getActiveStudiesCatalog().value).get(mIdentifier);
        return study != null ? (String) study.params.get(name) : null;
    }
}
