package com.yandex.browser.lib.promo.features.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * MordaExternalFeaturesInjector's lazy initializer of the feature list.
 * Moved out of the shared AliceEnabledStateHolderLambda (its kind 9), body unchanged.
 */
public final class MordaExternalFeaturesInjector$FeaturesInitializer implements Function0 {
    public final MordaExternalFeaturesInjector mOwner;

    public MordaExternalFeaturesInjector$FeaturesInitializer(MordaExternalFeaturesInjector owner) {
        mOwner = owner;
    }

    @Override
    public final Object invoke() {
        // Collects the "passthrough.features." experiment flags to send to the morda page.
        HashMap<String, String> experimentValues = ((MordaExternalFeaturesInjector) mOwner).experimentsManager.getActiveStudiesCatalog().getExperimentValues();
        // Order follows HashMap iteration and is unspecified. An empty catalog gives an
        // empty list.
        ArrayList features = new ArrayList();
        for (Map.Entry<String, String> entry : experimentValues.entrySet()) {
            String key = entry.getKey();
            String flagValue = entry.getValue();
            MordaExternalFeaturesInjector$FeatureToSend featureToSend = null;
            // The prefix match is case-sensitive and unprefixed keys are dropped. A value
            // counts as on if it contains "enabled" anywhere, so
            // "passthrough.features.foo" = "enabled_b" yields ("foo", true).
            if (StringsKt.startsWith(key, "passthrough.features.", false)) {
                String featureName = StringsKt.removePrefix(key, "passthrough.features.");
                featureToSend = new MordaExternalFeaturesInjector$FeatureToSend(featureName, flagValue.contains("enabled"));
            }
            if (featureToSend != null) {
                features.add(featureToSend);
            }
        }
        return features;
    }
}
