/*
 * First step of entering fullscreen. init freezes the status and navigation bars and hands each
 * existing native control bridge to N.MkiFwKFp. It then freezes both browser controls and at once
 * schedules its own reset through postReset. reset switches without interrupting to a
 * WaitFrameExitingState of kind 2. The state reports itself as entering and keeps the compositor
 * frozen.
 */
package com.yandex.browser.render.fullscreen;

import J.N;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.render.insets.SystemBarsHolder;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.controls.BrowserControlBridge;
import com.yandex.browser.tabs.controls.BrowserControlsHolder;

public final class FullscreenTransitions$OnBeforeEnteringState extends FullscreenTransitions$StateWithTimeout {

    public FullscreenTransitions$OnBeforeEnteringState(FullscreenTransitions transitions, ChromiumTab tab) {
        super(transitions, tab, new FullscreenTransitions$WaitFrameExitingState(transitions, tab, 2));
    }

    @Override
    public final int getBrowserControlPolicy() {
        return 2;
    }

    @Override
    public final String getStateName() {
        return "OnBeforeEnteringState";
    }

    @Override
    public final void init() {
        super.init();
        FullscreenTransitions transitions = mTransitions;
        SystemBarsHolder systemBarsHolder = (SystemBarsHolder) transitions.mSystemBarsHolder.get();
        // Only the status and navigation bars are frozen here; AnimatePanelsExitingState is where
        // they, together with the cutout bar, are unfrozen.
        systemBarsHolder.mStatusBar.mFrozen = true;
        systemBarsHolder.mNavigationBar.mFrozen = true;
        Lazy browserControlsHolderProvider = transitions.mBrowserControlsHolder;
        BrowserControlsHolder controlsHolder = (BrowserControlsHolder) browserControlsHolderProvider.get();
        BrowserControlBridge bottomBridge = controlsHolder.mBottomControl.mBrowserControlBridge;
        if (bottomBridge != null) {
            // A control without a bridge is skipped, so the native call runs only for bridges that
            // exist.
            N.MkiFwKFp(bottomBridge.mNativeBrowserControlBridge, bottomBridge);
        }
        BrowserControlBridge topBridge = controlsHolder.mTopControl.mBrowserControlBridge;
        if (topBridge != null) {
            N.MkiFwKFp(topBridge.mNativeBrowserControlBridge, topBridge);
        }
        BrowserControlsHolder currentControlsHolder = (BrowserControlsHolder) browserControlsHolderProvider.get();
        currentControlsHolder.mBottomControl.setFreeze(true);
        currentControlsHolder.mTopControl.setFreeze(true);
        // Nothing here waits for an event, so the state ends through postReset instead of an
        // observer.
        postReset();
    }

    @Override
    public final boolean isEntering() {
        return true;
    }

    @Override
    public final void reset() {
        super.reset();
        FullscreenTransitions$InnerState nextState = getNextState();
        mTransitions.setState(nextState, false);
    }

    @Override
    public final boolean shouldFreezeCompositor() {
        return true;
    }
}
