/*
 * Holds a PreloadActivationManager; the manager removes this instance from
 * DesktopModeByDefaultHelper's listeners on destroy.
 */
package com.yandex.browser.jetweb;

public final /* synthetic */ class PreloadActivationManager$$ExternalSyntheticLambda3 {
    public final /* synthetic */ PreloadActivationManager f$0;

    public /* synthetic */ PreloadActivationManager$$ExternalSyntheticLambda3(PreloadActivationManager preloadActivationManager) {
        this.f$0 = preloadActivationManager;
    }
}
