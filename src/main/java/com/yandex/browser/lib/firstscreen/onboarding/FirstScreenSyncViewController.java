/*
 * Adds no behaviour of its own to SyncViewController and serves as the concrete controller type
 * that SyncFragment creates and keeps. Every dependency reaches the shared controller logic
 * unchanged.
 */
package com.yandex.browser.lib.firstscreen.onboarding;

import android.view.View;

import com.yandex.browser.lib.ProductSpecificBindingsModule$$ExternalSyntheticLambda1;
import com.yandex.browser.lib.sync.onboarding.FinishDelegate;
import com.yandex.browser.lib.sync.onboarding.SyncReporter;
import com.yandex.browser.lib.sync.onboarding.SyncViewController;
import com.yandex.browser.lib.sync.onboarding.SyncViewControllerDelegate;
import com.yandex.browser.sync.onboarding.SyncOnboardingClient;
import com.yandex.browser.sync.onboarding.SyncOnboardingPassportFacadeImpl;
import com.yandex.browser.utils.FullyGesturalSystemNavigationMonitor;

public final class FirstScreenSyncViewController extends SyncViewController {
    /**
     * All ten arguments pass straight to the superclass in the same order. SyncFragment supplies
     * itself as the finish delegate, 1 for activationScreenReaction and false for
     * closeCallShouldFinishScreen.
     */
    public FirstScreenSyncViewController(FinishDelegate finishDelegate, View fragmentView, SyncOnboardingPassportFacadeImpl loginFlowAdapter, SyncOnboardingClient syncAdapter, int activationScreenReaction, ProductSpecificBindingsModule$$ExternalSyntheticLambda1 imageManagerProvider, SyncReporter reporter, SyncViewControllerDelegate viewControllerDelegate, FullyGesturalSystemNavigationMonitor fullyGesturalSystemNavigationMonitor, boolean closeCallShouldFinishScreen) {
        super(finishDelegate, fragmentView, loginFlowAdapter, syncAdapter, activationScreenReaction, imageManagerProvider, reporter, viewControllerDelegate, fullyGesturalSystemNavigationMonitor, closeCallShouldFinishScreen);
    }
}
