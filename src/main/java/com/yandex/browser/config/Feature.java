/*
 * Defines a named feature flag whose on/off state and typed parameters are resolved through a
 * FeatureParamsProvider. Each constructed feature registers itself by identifier in the static
 * sAllFeatures map. setParams installs the table that findParam consults. The typed getters look
 * up a parameter, check its type code, and let the parameter parse the provider's raw string,
 * falling back to its default. isEnabled places a stored override above an experiment group, and
 * that group above the provider's default. The provider must be set before any typed getter runs.
 */
package com.yandex.browser.config;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.text.TextUtils;

import com.yandex.browser.base.utils.BooleanSupplier;
import com.yandex.chatlist.UtilsKt;
import com.yandex.experiments.ExperimentsManager;
import com.yandex.experiments.StudyInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import yads.mx$$ExternalSyntheticLambda0;

public class Feature {
    /**
     * Registry of every constructed feature by identifier, filled by the constructor;
     * ExperimentsManagerDelegateImpl$1 walks it to build native data.
     */
    public static final HashMap<String, Feature> sAllFeatures = new HashMap<>();
    public FeatureParamsProvider mFeatureParamsProvider;
    public final String mIdentifier;
    public Map<String, Boolean> mNativeFeatureOverrideStates;
    public BooleanSupplier mIsEnabledByDefaultSupplier = () -> false;
    /**
     * Starts as an immutable empty map, so a feature without setParams reports every lookup as not
     * registered; setParams replaces this map rather than filling it.
     */
    public Map<String, Feature$Param> mParams = Collections.EMPTY_MAP;
    public List<Feature$NativeFeatureOverride> mNativeFeatureOverrides = Collections.EMPTY_LIST;

    public Feature(String str) {
        this.mIdentifier = str;
        // A later feature with the same identifier replaces the earlier one in the registry.
        sAllFeatures.put(str, this);
    }

    public final void assertFeatureParamsProviderIsNotNull() {
        UtilsKt.assertNotNull(this.mFeatureParamsProvider, "FeatureParamsProvider is not initialized");
    }

    /**
     * Every feature except a BookReaderFeature instance accepts an all-features override.
     */
    public boolean canBeOverriddenByAllIdentifier() {
        return !(this instanceof BookReaderFeature);
    }

    /**
     * Looks the parameter up by name, then requires its type code to match: 1 boolean, 2 double, 3
     * int, 4 string, 5 string enum. On a mismatch it reports a message naming the parameter and
     * the feature, and returns null.
     */
    public final Feature$Param findParam(int i, String str) {
        Feature$Param findParam = findParam(str);
        if (findParam.type == i) {
            return findParam;
        }
        mx$$ExternalSyntheticLambda0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m_3("Parameter ", str, " in feature "), this.mIdentifier, " has incompatible type"));
        return null;
    }

    /**
     * The isEnabled result is discarded, so this getter and the int, string and enum getters
     * return the same value whether or not the feature is enabled.
     */
    public final boolean getBooleanParam(String str) {
        isEnabled();
        return getBooleanParamUnchecked(str);
    }

    /**
     * Every unchecked getter first asserts that mFeatureParamsProvider has been set.
     */
    public final boolean getBooleanParamUnchecked(String str) {
        assertFeatureParamsProviderIsNotNull();
        return ((Feature$BooleanParam) findParam(1, str)).getValue(this.mFeatureParamsProvider);
    }

    /**
     * Parses the provider's raw string. Null or unparsable text such as abc yields the default,
     * while 1.5 yields 1.5.
     */
    public final double getDoubleParamUnchecked(String str) {
        assertFeatureParamsProviderIsNotNull();
        Feature$DoubleParam doubleParam = (Feature$DoubleParam) findParam(2, str);
        FeatureParamsProvider div2Content = this.mFeatureParamsProvider;
        String str2 = doubleParam.name;
        String paramValue = div2Content.getParamValue(str2);
        if (paramValue != null) {
            try {
                return Double.parseDouble(paramValue);
            } catch (NumberFormatException unused) {
            }
        }
        return ((Double) doubleParam.defaultValue).doubleValue();
    }

    public final int getIntParam(String str) {
        isEnabled();
        return getIntParamUnchecked(str);
    }

    public final int getIntParamUnchecked(String str) {
        assertFeatureParamsProviderIsNotNull();
        return ((Feature$IntParam) findParam(3, str)).getValue(this.mFeatureParamsProvider);
    }

    public final String getStringEnumParam(String str) {
        isEnabled();
        return getStringEnumParamUnchecked(str);
    }

    /**
     * A raw value is used only when the allowed set is null or contains it; for example, with
     * allowed {a, b}, raw c returns the default.
     */
    public final String getStringEnumParamUnchecked(String str) {
        assertFeatureParamsProviderIsNotNull();
        Feature$StringEnumParam stringEnumParam = (Feature$StringEnumParam) findParam(5, str);
        FeatureParamsProvider div2Content = this.mFeatureParamsProvider;
        String str2 = stringEnumParam.name;
        String paramValue = div2Content.getParamValue(str2);
        if (paramValue != null) {
            boolean z = true;
            Set set = stringEnumParam.allowedValues;
            if (set != null) {
                z = set.contains(paramValue);
            }
            if (z) {
                return paramValue;
            }
        }
        return (String) stringEnumParam.defaultValue;
    }

    public final String getStringParam(String str) {
        isEnabled();
        return getStringParamUnchecked(str);
    }

    public final String getStringParamUnchecked(String str) {
        assertFeatureParamsProviderIsNotNull();
        return ((Feature$StringParam) findParam(4, str)).getValue(this.mFeatureParamsProvider);
    }

    /**
     * An unknown name reports that the parameter is not registered in this feature and returns
     * null.
     */
    public final Feature$Param findParam(String str) {
        Feature$Param param = (Feature$Param) this.mParams.get(str);
        if (param != null) {
            return param;
        }
        mx$$ExternalSyntheticLambda0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m_3("Parameter ", str, " in feature "), this.mIdentifier, " is not registered"));
        return null;
    }

    public boolean isDisabled() {
        return !isEnabled();
    }

    /**
     * Resolves the state in priority order: a stored override for the identifier, else a study
     * group name containing enabled, else the provider's default. For example, group enabled_v2
     * gives true, group control gives false, and no study or an empty group name keeps the
     * default. A null provider always gives false.
     */
    public boolean isEnabled() {
        FeatureParamsProvider div2Content = this.mFeatureParamsProvider;
        if (div2Content != null) {
            FeaturesCommon featuresCommon = div2Content.mFeaturesCommon;
            String str = div2Content.mIdentifier;
            boolean z = div2Content.mIsEnabledByDefault;
            Boolean bool = (Boolean) ((HashMap) featuresCommon.mFeatureOverrideMap).get(str);
            boolean z2 = true;
            if (bool != null) {
                z = bool.booleanValue();
            } else {
                StudyInfo experimentInfo = (StudyInfo) ((HashMap) ((ExperimentsManager) featuresCommon.mManager).getActiveStudiesCatalog().value).get(str);
                String str2 = null;
                if (experimentInfo != null) {
                    str2 = experimentInfo.groupName;
                }
                if (!TextUtils.isEmpty(str2)) {
                    z = str2.contains("enabled");
                }
            }
            if (z) {
                return z2;
            }
        }
        boolean z2 = false;
        return z2;
    }

    public final void setEnabledByDefault(BooleanSupplier booleanSupplier) {
        this.mIsEnabledByDefaultSupplier = booleanSupplier;
    }

    /**
     * Replaces all native overrides with a single ImageCaptioningFeatureOverride for the given
     * native name.
     */
    public final void setNativeFeatureOverride(String str) {
        this.mNativeFeatureOverrides = Arrays.asList(new Feature$NativeFeatureOverride[]{new ImageCaptioningFeatureOverride(str, false)});
    }

    /**
     * Arrays.asList keeps the caller's array as the backing store, so the list has a fixed size.
     */
    public final void setNativeFeatureOverrides(Feature$NativeFeatureOverride... nativeFeatureOverrideArr) {
        this.mNativeFeatureOverrides = Arrays.asList(nativeFeatureOverrideArr);
    }

    /**
     * Builds a fresh table keyed by name; when a name repeats, the last parameter with that name
     * is kept.
     */
    public final void setParams(Feature$Param... paramArr) {
        HashMap hashMap = new HashMap(paramArr.length);
        for (Feature$Param param : paramArr) {
            hashMap.put(param.name, param);
        }
        this.mParams = hashMap;
    }
}
