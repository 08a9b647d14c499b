// Stand-in for the browser engine's IntCachedFeatureParam: an int parameter of a feature, cached in shared preferences (its native library is not available).
package org.chromium.components.cached_flags;

public class IntCachedFeatureParam {
    public final String mFeatureName;
    public final String mParamName;
    public final Object mDefaultValue;

    public IntCachedFeatureParam(String featureName, String paramName, int defaultValue) {
        mFeatureName = featureName;
        mParamName = paramName;
        mDefaultValue = defaultValue;
    }

    public String getSharedPreferenceKey() {
        return CachedFlagsSharedPreferences.FLAGS_FIELD_TRIAL_PARAM_CACHED.createKey(mFeatureName + ":" + mParamName);
    }
}
