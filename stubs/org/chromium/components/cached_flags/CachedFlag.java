// Stand-in for the browser engine's CachedFlag: a feature's on/off value cached in shared preferences (its native library is not available).
package org.chromium.components.cached_flags;

public class CachedFlag {
    public final String mFeatureName;
    public final boolean mDefaultValue;
    /** Built from the feature name on first use. */
    public String mPreferenceKey;

    public CachedFlag(String featureName, boolean defaultValue) {
        mFeatureName = featureName;
        mDefaultValue = defaultValue;
    }

    /** With no native feature list to cache a value from, the flag keeps its default. */
    public boolean isEnabled() {
        return mDefaultValue;
    }
}
