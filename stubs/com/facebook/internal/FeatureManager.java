// Stand-in for the Facebook SDK's feature switches (an analytics service): every feature is off.
package com.facebook.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the SDK, which checks fetched feature settings, isEnabled ignores its argument and
 * returns false.
 */
public final class FeatureManager {
    public static final FeatureManager INSTANCE = new FeatureManager();
    public static final Map<Feature, String[]> featureMapping = new HashMap<>();

    private FeatureManager() {
    }

    public static boolean isEnabled(Feature feature) {
        return false;
    }

    public enum Feature {
        Unknown(-1), AAM(1), CodelessEvents(2), CloudBridge(3), ErrorReport(4), AnrReport(5), PrivacyProtection(6),
        SuggestedEvents(7), RestrictiveDataFiltering(8), IntelligentIntegrity(9), ProtectedMode(10), MACARuleMatching(11),
        BlocklistEvents(12), FilterRedactedEvents(13), FilterSensitiveParams(14), EventDeactivation(15),
        OnDeviceEventProcessing(16), OnDevicePostInstallEventProcessing(17), IapLogging(18), Monitoring(19),
        GPSARATriggers(20), GPSPACAProcessing(21);

        public final int code;

        Feature(int code) {
            this.code = code;
        }
    }
}
