/*
 * Keeps the impact state of every AffectedFeature in mImpactStateSnapshot and tells observers
 * which features changed. The constructor subscribes to the mode controller and the user
 * preferences, registers flag sources for CSS animations, readability and animations, and then
 * fills the snapshot once. The sources must be in place before that first fill, because the fill
 * reads them. onFeaturesImpactStateSourceChanged recomputes the snapshot and passes a read-only
 * set of the changed features to each observer.
 */
package com.yandex.browser.powersavingmode;

import androidx.webkit.WebViewFeatureApp;

import com.yandex.browser.jetweb.PreloadActivationManager$$ExternalSyntheticLambda0;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class PowerSavingFeaturesImpactHubImpl {
    public final PowerSavingModeController mPowerSavingModeController;
    public final EnumMap mExtraImpactStateSources;
    public final EnumMap mImpactStateSnapshot;
    public final PowerSavingUserFeaturesPreferences mUserPreferences;
    public final ObserverList mObservers;

    public PowerSavingFeaturesImpactHubImpl(PowerSavingModeController powerSavingModeController, PowerSavingUserFeaturesPreferences userPreferences, PowerSavingModeFeatureAdapter powerSavingModeFeatureAdapter) {
        this.mPowerSavingModeController = powerSavingModeController;
        this.mUserPreferences = userPreferences;
        this.mExtraImpactStateSources = new EnumMap(AffectedFeature.class);
        this.mImpactStateSnapshot = new EnumMap(AffectedFeature.class);
        this.mObservers = new ObserverList();
        powerSavingModeController.addObserver(new PreloadActivationManager$$ExternalSyntheticLambda0(this, 6));
        userPreferences.mObservers.addObserver(new PowerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda1(this));
        this.mExtraImpactStateSources.put(AffectedFeature.CSS_ANIMATIONS, new PowerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda2(powerSavingModeFeatureAdapter, 0));
        this.mExtraImpactStateSources.put(AffectedFeature.READABILITY, new PowerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda2(powerSavingModeFeatureAdapter, 1));
        // Features without an entry here, such as BACKGROUND_TABS and YANDEX_HOME_PAGE_PRELOADING,
        // have no extra condition beyond the mode and the user check.
        this.mExtraImpactStateSources.put(AffectedFeature.ANIMATIONS, new PowerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda2(powerSavingModeFeatureAdapter, 2));
        // On this first fill every feature differs from its absent previous value, so the returned
        // set would list them all; it is discarded.
        updateImpactStateSnapshot();
    }

    public final void onFeaturesImpactStateSourceChanged() {
        HashSet updateImpactStateSnapshot = updateImpactStateSnapshot();
        // Nothing is sent when no state changed, so repeated source signals that produce equal
        // results stay silent.
        if (!updateImpactStateSnapshot.isEmpty()) {
            ObserverList observerList = this.mObservers;
            if (!observerList.isEmpty()) {
                // All observers share one read-only view, so none can alter the set the others
                // receive.
                Set unmodifiableSet = Collections.unmodifiableSet(updateImpactStateSnapshot);
                Iterator it = observerList.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                    if (observerListIterator.hasNext()) {
                        ((PowerSavingFeaturesImpactHub$Observer) observerListIterator.next()).onFeaturesImpactStateChange(unmodifiableSet);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    // Recomputes the impact state of every feature and returns those whose state changed.
    public final HashSet updateImpactStateSnapshot() {
        HashSet hashSet = new HashSet();
        for (AffectedFeature affectedFeature : AffectedFeature.values()) {
            int impactState;
            // When the mode is off, every feature gets 0, whatever its sources or the user's
            // choices.
            if (this.mPowerSavingModeController.isEnabled()) {
                PowerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda2 powerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda2 = (PowerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda2) this.mExtraImpactStateSources.get(affectedFeature);
                // A feature with no flag source, or whose flag is set, goes on to the user check;
                // a feature whose flag is clear gets 0.
                if (powerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda2 == null || powerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda2.shouldImpactFeature()) {
                    // A feature in the user's enabled set gets 1, otherwise 2; for example, mode
                    // on, CSS flag set and CSS_ANIMATIONS not listed gives 2.
                    if (this.mUserPreferences.mEnabledFeatures.contains(affectedFeature)) {
                        impactState = 1;
                    } else {
                        impactState = 2;
                    }
                } else {
                    impactState = 0;
                }
            } else {
                impactState = 0;
            }
            // put returns the previous value, so one map call both stores the new state and
            // fetches the old one.
            Integer previousState = (Integer) this.mImpactStateSnapshot.put(affectedFeature, Integer.valueOf(impactState));
            // A feature is added to the result only when its new state differs from the previous
            // one under this comparison.
            if (!WebViewFeatureApp.equals(Integer.valueOf(impactState), previousState)) {
                hashSet.add(affectedFeature);
            }
        }
        return hashSet;
    }
}
