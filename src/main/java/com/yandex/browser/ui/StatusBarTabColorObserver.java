/*
 * Keeps one tab's theme color in a StatusBarTabColorStateImpl while that tab should color the
 * status bar. The constructor computes the color once, then subscribes to the provider's distinct
 * color values, to activator events and to the tab lifecycle. Each of these calls
 * updateStatusBarColor, which chooses between applyOverride and removeOverridingColor from the
 * activator state and the tab's visibility. StatusBarTabColorTabObserver drops the color and
 * activation subscriptions when the tab is destroyed.
 */
package com.yandex.browser.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.camera.view.ColorObserverLambda;
import androidx.lifecycle.FlowExtAppKt;

import com.yandex.browser.activator.ActivationAnimationType;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.activator.phone.ActivationAnimationController;
import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.lib.tab.TabCreateWithWebContents;
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.ytp.YtpActivationListener$ActivationHandler;


public final class StatusBarTabColorObserver implements TabCreateWithWebContents {

    public final ChromiumTab chromiumTab;

    public final StatusBarTabColorProvider colorProvider;

    public final StatusBarTabColorStateImpl statusBarTabColorState;

    public final Activator activator;

    public final ActivationAnimationController activationAnimationController;

    /**
     * True only after this instance wrote a non-null color into the state. removeOverridingColor
     * clears the state only while this is set, so an instance that never wrote leaves a value from
     * any other writer in place.
     */
    public boolean currentInstanceAppliesOverride;

    public StatusBarTabColorObserver(ChromiumTab tab, StatusBarTabColorProvider colorProvider, StatusBarTabColorStateImpl statusBarTabColorState, TabLifecycleImpl tabLifecycle, Activator activator, ActivationAnimationController activationAnimationController) {
        this.chromiumTab = tab;
        this.colorProvider = colorProvider;
        this.statusBarTabColorState = statusBarTabColorState;
        this.activator = activator;
        this.activationAnimationController = activationAnimationController;
        // An empty provider makes the observer inert: nothing is registered and the state is never
        // touched.
        if (colorProvider instanceof EmptyStatusBarTabColorProvider) {
            return;
        }
        // Initial sync before any listener exists, so the state matches the tab even if no color
        // change or activation event ever arrives.
        updateStatusBarColor();
        ColorObserverLambda tabColorListener = new ColorObserverLambda(this, 28);
        // distinctUntilChanged keeps repeated equal colors from re-running the update.
        FlowExtAppKt.distinctUntilChanged(colorProvider.provide()).observeForever(tabColorListener);
        YtpActivationListener$ActivationHandler activatorListener = new YtpActivationListener$ActivationHandler(this, 6);
        activator.addActivationListener(activatorListener);
        // The tab observer receives both listeners so it can unregister them in onDestroyed. Its
        // show, hide, theme-color and web-contents-swap callbacks also call updateStatusBarColor.
        tabLifecycle.addObserver(new StatusBarTabColorTabObserver(this, activatorListener, tabColorListener));
    }

    @Override
    public void onTabCreateWithWebContents() {
    }

    public void updateStatusBarColor() {
        ActivationAnimationController activationAnimationController = this.activationAnimationController;
        // While the ALICE_FROM_BOTTOM animation is deactivating, the state is left exactly as it
        // is, neither applied nor removed.
        if (activationAnimationController.mAnimationType == ActivationAnimationType.ALICE_FROM_BOTTOM && activator.mIsDeactivationInProgress) {
            return;
        }
        // A fully active activator takes priority over the tab color. Once deactivation starts
        // this branch is skipped, and the tab's own visibility decides.
        if (activator.isActive() && !activator.mIsDeactivationInProgress) {
            removeOverridingColor();
            return;
        }
        ChromiumTab chromiumTab = this.chromiumTab;
        if (chromiumTab.mIsHidden) {
            removeOverridingColor();
        } else {
            applyOverride();
        }
    }

    public void applyOverride() {
        StatusBarColorOverride statusBarColorOverride = (StatusBarColorOverride) colorProvider.provide().getValue();
        // A color of 0 counts as no color: it clears this instance's override instead of writing 0
        // into the state.
        if (statusBarColorOverride == null || statusBarColorOverride.color == 0) {
            removeOverridingColor();
            return;
        }
        MutableStateFlow stateFlowImpl = statusBarTabColorState._state;
        stateFlowImpl.setValue(statusBarColorOverride);
        currentInstanceAppliesOverride = true;
    }

    public void removeOverridingColor() {
        if (currentInstanceAppliesOverride) {
            statusBarTabColorState._state.setValue(null);
            currentInstanceAppliesOverride = false;
        }
    }
}
