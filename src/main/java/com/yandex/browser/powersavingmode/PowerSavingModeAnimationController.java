/*
 * Limits app-wide ValueAnimator animations while the impact hub's stored state for ANIMATIONS
 * equals 2, and restores them otherwise. The constructor applies the state once, only when it is
 * 2, then registers a hub observer that re-applies it on every change that includes ANIMATIONS.
 * Applying goes through swapAnimationState, which looks up ValueAnimator's static setDurationScale
 * by reflection.
 */
package com.yandex.browser.powersavingmode;

import android.animation.ValueAnimator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class PowerSavingModeAnimationController {

    public final PowerSavingFeaturesImpactHubImpl mPowerSavingFeaturesImpactHub;

    public boolean mInitialized;
    public Method mMethod;

    public PowerSavingModeAnimationController(PowerSavingFeaturesImpactHubImpl powerSavingFeaturesImpactHub) {
        mPowerSavingFeaturesImpactHub = powerSavingFeaturesImpactHub;
        boolean shouldAnimationsBeLimited = getAnimationsImpactState() == 2;
        if (shouldAnimationsBeLimited) {
            swapAnimationState(shouldAnimationsBeLimited);
        }

        PowerSavingFeaturesImpactHub$Observer observer = affectedFeatures -> {
            if (affectedFeatures.contains(AffectedFeature.ANIMATIONS)) {
                swapAnimationState(getAnimationsImpactState() == 2);
            }
        };
        mPowerSavingFeaturesImpactHub.mObservers.addObserver(observer);
    }

    // Impact state stored for animations, 0 when none is stored.
    private int getAnimationsImpactState() {
        Integer state = (Integer) mPowerSavingFeaturesImpactHub.mImpactStateSnapshot.get(AffectedFeature.ANIMATIONS);
        return state == null ? 0 : state.intValue();
    }

    /**
     * The lookup runs only once; if setDurationScale is absent, mMethod stays null and every later
     * call does nothing. invoke gets a null receiver because the method is static. A scale of 0
     * makes animators finish at once, and 1 restores normal timing. Invocation failures are
     * swallowed.
     */
    public void swapAnimationState(boolean isEnabled) {
        if (!mInitialized) {
            try {
                mMethod = ValueAnimator.class.getMethod("setDurationScale", float.class);
            } catch (NoSuchMethodException ignored) {
            }
            mInitialized = true;
        }
        if (mMethod != null) {
            float durationScale = isEnabled ? 0 : 1;
            try {
                mMethod.invoke(null, durationScale);
            } catch (IllegalAccessException | InvocationTargetException e) {
            }
        }
    }
}
