/*
 * Holds the impact hub so it can be added to the user preferences' observer list; it declares no
 * method of its own.
 */
package com.yandex.browser.powersavingmode;

public final /* synthetic */ class PowerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda1 {
    public final /* synthetic */ PowerSavingFeaturesImpactHubImpl f$0;

    public /* synthetic */ PowerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda1(PowerSavingFeaturesImpactHubImpl powerSavingFeaturesImpactHubImpl) {
        this.f$0 = powerSavingFeaturesImpactHubImpl;
    }
}
