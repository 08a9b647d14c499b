/*
 * Decides whether power saving mode should affect a feature by reading one flag from the feature
 * adapter; the selector given at construction chooses which flag.
 */
package com.yandex.browser.powersavingmode;

public final /* synthetic */ class PowerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PowerSavingModeFeatureAdapter f$0;

    public /* synthetic */ PowerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda2(PowerSavingModeFeatureAdapter powerSavingModeFeatureAdapter, int i) {
        this.$r8$classId = i;
        this.f$0 = powerSavingModeFeatureAdapter;
    }

    public final boolean shouldImpactFeature() {
        PowerSavingModeFeatureAdapter powerSavingModeFeatureAdapter = this.f$0;
        // The hub registers selector 0 for CSS animations, 1 for readability and 2 for animations;
        // any other value also reads the animations flag.
        switch (this.$r8$classId) {
            case 0:
                return powerSavingModeFeatureAdapter.mLimitCssAnimations;
            case 1:
                return powerSavingModeFeatureAdapter.mDisableReadability;
            default:
                return powerSavingModeFeatureAdapter.mDisableAnimations;
        }
    }
}
