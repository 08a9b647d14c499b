/*
 * Estimates a power saving score from the features the impact hub would affect. A feature counts
 * when it has no extra impact source, or its source says to impact it, and the user has not kept
 * it enabled. The score is a base of 4 plus each counted feature's weight from
 * mFeatureToggleScoreMap.
 */
package com.yandex.browser.powersavingmode;

import java.util.ArrayList;
import java.util.HashMap;

public final class PowerSavingModeEstimation {

    public final PowerSavingFeaturesImpactHubImpl mPowerSavingFeaturesImpactHub;
    public final HashMap mFeatureToggleScoreMap = new HashMap();

    public PowerSavingModeEstimation(PowerSavingFeaturesImpactHubImpl powerSavingFeaturesImpactHub) {
        mPowerSavingFeaturesImpactHub = powerSavingFeaturesImpactHub;
        mFeatureToggleScoreMap.put(AffectedFeature.READABILITY, 5);
        mFeatureToggleScoreMap.put(AffectedFeature.CSS_ANIMATIONS, 4);
        mFeatureToggleScoreMap.put(AffectedFeature.ANIMATIONS, 3);
    }

    /**
     * Features without a weight add 0. With READABILITY, CSS_ANIMATIONS and ANIMATIONS all
     * counted, the result is 4 + 5 + 4 + 3 = 16; with none counted, it is 4.
     */
    public int getSavingEstimation() {
        // Features that are impacted and not kept enabled by the user.
        ArrayList affectedFeatures = new ArrayList();
        for (AffectedFeature feature : AffectedFeature.values()) {
            PowerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda2 extraSource =
                (PowerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda2) mPowerSavingFeaturesImpactHub.mExtraImpactStateSources.get(feature);
            if ((extraSource == null || extraSource.shouldImpactFeature())
                && !mPowerSavingFeaturesImpactHub.mUserPreferences.mEnabledFeatures.contains(feature)) {
                affectedFeatures.add(feature);
            }
        }
        int score = 4;
        for (Object feature : affectedFeatures) {
            Integer value = (Integer) mFeatureToggleScoreMap.get((AffectedFeature) feature);
            score += value != null ? value : 0;
        }
        return score;
    }
}
