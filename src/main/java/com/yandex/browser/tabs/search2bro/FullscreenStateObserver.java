/*
 * Maps fullscreen transition updates onto three controller flags: waiting for a frame, fullscreen,
 * and exit in progress. It then asks the controller to recompute control visibility. The branch
 * depends on the ordinal of the transition's browser control policy. For any ordinal other than 1
 * or 2, the fullscreen flag comes from the separately held FullscreenState instead of the
 * transition.
 */
package com.yandex.browser.tabs.search2bro;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.fullscreen.FullscreenTransitionsState$Observer;
import com.yandex.browser.render.fullscreen.FullscreenTransitions$InnerState;

public final class FullscreenStateObserver implements FullscreenTransitionsState$Observer {

    public final Search2BroBrowserControlsViewController controller;
    /**
     * Fallback source for the fullscreen flag when the policy ordinal matches neither handled
     * case.
     */
    public final FullscreenState state;

    public FullscreenStateObserver(final Search2BroBrowserControlsViewController controller, final FullscreenState state) {
        this.controller = controller;
        this.state = state;
    }

    @Override
    public void onStateUpdated(FullscreenTransitions$InnerState state) {
        // Switches on the ordinal of the browser control policy.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(state.getBrowserControlPolicy())) {
            case 1:
                // This branch is the only one that can set mWaitFrameForFullscreen to true; the
                // other two always clear it.
                controller.mWaitFrameForFullscreen = state.isEntering();
                controller.mIsFullscreen = false;
                controller.mIsFullscreenExitingInProcess = state.isExiting();
                break;
            case 2:
                controller.mWaitFrameForFullscreen = false;
                controller.mIsFullscreen = true;
                controller.mIsFullscreenExitingInProcess = state.isExiting();
                break;
            default:
                controller.mWaitFrameForFullscreen = false;
                controller.mIsFullscreen = this.state.isFullscreen();
                controller.mIsFullscreenExitingInProcess = false;
        }

        // Runs after all three flags are written, so the visibility pass never sees a half-updated
        // set.
        controller.updateControlsVisibility();
    }
}
