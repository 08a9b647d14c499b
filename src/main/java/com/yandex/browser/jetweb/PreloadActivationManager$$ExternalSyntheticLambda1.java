/*
 * Roaming observer that records the new roaming state on a PreloadActivationManager and then asks
 * the manager to re-evaluate its preload observers.
 */
package com.yandex.browser.jetweb;

import org.chromium.net.RoamingStateObserver;

public final /* synthetic */ class PreloadActivationManager$$ExternalSyntheticLambda1 implements RoamingStateObserver {
    public final /* synthetic */ PreloadActivationManager f$0;

    public /* synthetic */ PreloadActivationManager$$ExternalSyntheticLambda1(PreloadActivationManager preloadActivationManager) {
        this.f$0 = preloadActivationManager;
    }

    @Override // org.chromium.net.RoamingStateObserver
    public final void onRoamingStateChanged(boolean isInRoaming) {
        PreloadActivationManager preloadActivationManager = this.f$0;
        // Stored before notifyObservers so notifyObserver reads the updated value.
        preloadActivationManager.mIsInRoaming = isInRoaming;
        preloadActivationManager.notifyObservers();
    }
}
