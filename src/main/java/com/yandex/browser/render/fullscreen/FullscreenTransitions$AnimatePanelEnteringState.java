/*
 * Final step of entering fullscreen. init reads which system bars were visible and re-measures the
 * render configuration. It then hands the uber UI size to N.MtEjBlw7 and calls N.MW9gFfBh with a
 * ResetRunnable wrapping this state. reset switches to the follow-up state without interrupting,
 * then relayouts and redraws the render view. A render view without a bridge runs the runnable at
 * once instead of starting anything native.
 */
package com.yandex.browser.render.fullscreen;


import J.N;

import com.yandex.browser.fullscreen.FullscreenListener;
import com.yandex.browser.render.UniRenderView;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.nativeui.NativeUiControllerImpl;
import com.yandex.browser.tabs.nativeui.UiManager;
import com.yandex.xplat.common.YSDate;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.ui.base.WindowAndroid;

public final class FullscreenTransitions$AnimatePanelEnteringState extends FullscreenTransitions$StateWithTimeout {

    public FullscreenTransitions$AnimatePanelEnteringState(FullscreenTransitions transitions, ChromiumTab tab) {
        // The follow-up is a new ActivitiesInit, the same kind of state FullscreenTransitions
        // starts in, so after this step the controller is back in that kind of state.
        super(transitions, tab, new ActivitiesInit(transitions));
    }

    @Override
    public final int getBrowserControlPolicy() {
        return 3;
    }

    @Override
    public final String getStateName() {
        return "AnimatePanelEnteringState";
    }

    @Override
    public final void init() {
        super.init();
        FullscreenTransitions transitions = mTransitions;
        UniRenderView view = (UniRenderView) transitions.mUniRenderView.get();
        int systemUiVisibility = transitions.mSystemUiVisibilityHelper.mLastSystemUiVisibility;
        // Worked values of mLastSystemUiVisibility: 0 animates neither bar, 1 only the navigation
        // bar, 2 only the status bar, 3 both; every value other than 0 and 1 counts for the status
        // bar.
        boolean animateStatusBar = systemUiVisibility != 0 && systemUiVisibility != 1;
        boolean animateNavBar = (systemUiVisibility & 1) != 0;
        FullscreenTransitions$AnimatePanelEnteringState$ResetRunnable onAnimationDone = new FullscreenTransitions$AnimatePanelEnteringState$ResetRunnable(this);
        UniRenderView.Configuration config = view.mConfig;
        // Without a native bridge there is nothing to hand the animation to, so the runnable runs
        // synchronously and init returns before measuring.
        if (view.mUniRenderViewBridge == null) {
            onAnimationDone.run();
            return;
        }
        // Dimensions are measured into config first, so the width, height and offsets read just
        // below reflect the current layout.
        UniRenderView.Configuration.measureDimens(config);
        NativeUiControllerImpl nativeUiController = (NativeUiControllerImpl) view.mNativeUiController.get();
        int surfaceWidth = config.surfaceWidth;
        int uberUiHeight = config.uberUiHeight;
        int uberUiVerticalOffset = config.uberUiVerticalOffset;
        UiManager uberUiManager = nativeUiController.mNativeUiDeps.uberUiManager;
        if (uberUiManager != null) {
            // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE.
            boolean isLandscape = nativeUiController.mActivity.getResources().getConfiguration().orientation == 2;
            N.MtEjBlw7(uberUiManager.mNativeUiManager, uberUiManager, surfaceWidth, uberUiHeight, uberUiVerticalOffset,
                    isLandscape);
        }
        YSDate renderViewBridge = view.mUniRenderViewBridge;
        WindowAndroid windowAndroid = (WindowAndroid) view.mWindowAndroid.get();
        int verticalOffset = config.uberUiVerticalOffset;
        // Receives the bridge's value handle, both animate flags, the freshly measured uber UI
        // offset and the runnable for this state.
        N.MW9gFfBh(renderViewBridge.value, renderViewBridge, windowAndroid, animateStatusBar, animateNavBar,
                verticalOffset, onAnimationDone);
    }

    @Override
    public final void reset() {
        super.reset();
        FullscreenTransitions$InnerState nextState = getNextState();
        FullscreenTransitions transitions = mTransitions;
        // false: this state ended normally, so nothing is interrupted.
        transitions.setState(nextState, false);
        ObserverList$ObserverListIterator iterator = transitions.mFullscreenState.mIterator;
        iterator.rewind();
        while (iterator.hasNext()) {
            ((FullscreenListener) iterator.next()).getClass();
        }
        UniRenderView view = (UniRenderView) transitions.mUniRenderView.get();
        // After the switch the view relayouts and a frame is requested so the screen reflects the
        // new state.
        view.onCompositorLayout();
        view.requestRender();
    }
}
