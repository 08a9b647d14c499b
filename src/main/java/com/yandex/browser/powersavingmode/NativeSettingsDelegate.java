/*
 * Answers the native power-saving settings queries from a lazily obtained
 * PowerSavingModeController and PowerSavingFeaturesImpactHubImpl. When the feature adapter reports
 * enabled, the constructor pushes a fixed background budget config to native code. Each query
 * forces its Lazy dependency and, on its first call only, attaches an observer to it; these
 * observers are not removed here. Feature queries read the hub's impact-state snapshot and treat a
 * missing entry as 0.
 */
package com.yandex.browser.powersavingmode;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.yatagan.Lazy;

import java.util.HashMap;

import org.chromium.components.yandex.powersavingmode.NativeSettings;

public final class NativeSettingsDelegate extends NativeSettings.Delegate {
    public NativeSettingsDelegate$FeaturesImpactObserver mFeaturesImpactObserver;
    public NativeSettingsDelegate$PowerSavingModeObserver mPowerSavingModeObserver;
    public final Lazy mFeaturesImpactHub;
    public final Lazy mPowerSavingModeController;

    public NativeSettingsDelegate(Lazy lazyPowerSavingModeController, Lazy lazyFeaturesImpactHub, PowerSavingModeFeatureAdapter powerSavingModeFeatureAdapter) {
        this.mPowerSavingModeController = lazyPowerSavingModeController;
        this.mFeaturesImpactHub = lazyFeaturesImpactHub;
        // Dereferencing the adapter makes a null argument fail with NullPointerException, even
        // though isEnabled is called statically.
        powerSavingModeFeatureAdapter.getClass();
        if (PowerSavingModeFeatureAdapter.isEnabled()) {
            // The map starts with cpu_budget and max_budget, and max_delay and initial_budget are
            // added next; every value is a string. When the adapter is disabled, nothing is sent.
            HashMap m = CachePolicy$EnumUnboxingLocalUtility.m("cpu_budget", "0.01", "max_budget", "5");
            m.put("max_delay", "0");
            m.put("initial_budget", "0.2");
            NativeSettings.updateBackgroundBudgetConfig(m);
        }
    }

    public final PowerSavingFeaturesImpactHubImpl getFeatureImpactHub() {
        PowerSavingFeaturesImpactHubImpl powerSavingFeaturesImpactHubImpl = (PowerSavingFeaturesImpactHubImpl) this.mFeaturesImpactHub.get();
        // The field guards against attaching a second observer on later calls, so the hub gets
        // exactly one observer from this delegate.
        if (this.mFeaturesImpactObserver == null) {
            NativeSettingsDelegate$FeaturesImpactObserver nativeSettingsDelegate$FeaturesImpactObserver = new NativeSettingsDelegate$FeaturesImpactObserver();
            this.mFeaturesImpactObserver = nativeSettingsDelegate$FeaturesImpactObserver;
            powerSavingFeaturesImpactHubImpl.mObservers.addObserver(nativeSettingsDelegate$FeaturesImpactObserver);
        }
        return powerSavingFeaturesImpactHubImpl;
    }

    @Override // org.chromium.components.yandex.powersavingmode.NativeSettings.Delegate
    public final boolean isPowerSavingModeEnabled() {
        PowerSavingModeController powerSavingModeController = (PowerSavingModeController) this.mPowerSavingModeController.get();
        // The observer is attached on the first query, not in the constructor, so the controller
        // is created only when native code first asks.
        if (this.mPowerSavingModeObserver == null) {
            NativeSettingsDelegate$PowerSavingModeObserver nativeSettingsDelegate$PowerSavingModeObserver = new NativeSettingsDelegate$PowerSavingModeObserver();
            this.mPowerSavingModeObserver = nativeSettingsDelegate$PowerSavingModeObserver;
            powerSavingModeController.addObserver(nativeSettingsDelegate$PowerSavingModeObserver);
        }
        return powerSavingModeController.isEnabled();
    }

    @Override // org.chromium.components.yandex.powersavingmode.NativeSettings.Delegate
    public final int readabilityState() {
        // Unlike the boolean queries, the raw state is returned, with 0 for an absent entry.
        Integer num = (Integer) getFeatureImpactHub().mImpactStateSnapshot.get(AffectedFeature.READABILITY);
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // org.chromium.components.yandex.powersavingmode.NativeSettings.Delegate
    public final boolean simplifyCssAnimations() {
        PowerSavingFeaturesImpactHubImpl featureImpactHub = getFeatureImpactHub();
        Integer num = (Integer) featureImpactHub.mImpactStateSnapshot.get(AffectedFeature.CSS_ANIMATIONS);
        // A snapshot value of 2 gives true; 1 or an absent entry (read as 0) gives false.
        return (num == null ? 0 : num.intValue()) == 2;
    }

    @Override // org.chromium.components.yandex.powersavingmode.NativeSettings.Delegate
    public final boolean throttleBackroundTabs() {
        PowerSavingFeaturesImpactHubImpl featureImpactHub = getFeatureImpactHub();
        Integer num = (Integer) featureImpactHub.mImpactStateSnapshot.get(AffectedFeature.BACKGROUND_TABS);
        // The same rule applies to background tabs: only state 2 turns throttling on.
        return (num == null ? 0 : num.intValue()) == 2;
    }
}
