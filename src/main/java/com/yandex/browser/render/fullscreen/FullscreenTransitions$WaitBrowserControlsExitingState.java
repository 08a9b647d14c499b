/*
 * Exit step that waits until the native sizes of the top and bottom browser controls match the
 * ratios in the tab's last frame. init checks the last frame at once and posts reset if both
 * controls are already ready; otherwise it adds a tab observer. reset removes the observer,
 * switches without interrupting to WaitFrameExitingState kind 0, then relayouts and redraws the
 * render view. getExtraDebugData formats every input of the check.
 */
package com.yandex.browser.render.fullscreen;

import J.N;

import com.yandex.browser.config.Config;
import com.yandex.browser.fullscreen.FullscreenListener;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.render.UniRenderView;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.controls.BrowserControl;
import com.yandex.browser.tabs.controls.BrowserControlBridge;
import com.yandex.browser.tabs.controls.BrowserControlsHolder;
import com.yandex.browser.tabs.search2bro.SearchAppBrowserControlsViewProvider;

import java.util.Locale;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.tab.Tab$FrameInfo;
import org.chromium.chrome.browser.yandex.WebVerticalsUtils;

public final class FullscreenTransitions$WaitBrowserControlsExitingState extends FullscreenTransitions$StateWithTimeout {
    /**
     * One instance per state, added in init and removed in reset.
     */
    public final FullscreenTransitions$WaitBrowserControlsExitingState$TabObserver mTabObserver = new FullscreenTransitions$WaitBrowserControlsExitingState$TabObserver(this);
    /**
     * Computed once from the tab's web contents at construction; when true, the top control is
     * treated as ready without checking its size.
     */
    public final boolean mIsSearchVertical;

    /** Whether the native size of the control matches the size expected for the given ratio. */
    public static boolean isReady(boolean exists, float ratio, BrowserControl control) {
        Config.isBrowser();
        // A ratio of exactly 0 expects the collapsed size; any other ratio scales the base part's
        // size. Example: ratio 0.5 with a base part size of 120 expects 60.
        float expectedSize = ratio == 0.0F ? control.getCollapsedSize() : ratio * control.getSizeByPart(control.mBasePart);
        // A control absent from the frame is never ready; with no bridge the native size counts as
        // 0, so only an expected size of 0 can match.
        if (exists) {
            BrowserControlBridge bridge = control.mBrowserControlBridge;
            // Float.compare returns 0 only for exact equality, so a native size off by any
            // fraction reports not ready.
            if (Float.compare(expectedSize,
                    bridge != null ? N.MgxYKant(bridge.mNativeBrowserControlBridge, bridge) : 0.0F) == 0) {
                return true;
            }
        }
        return false;
    }

    public FullscreenTransitions$WaitBrowserControlsExitingState(FullscreenTransitions transitions, ChromiumTab mTab) {
        super(transitions, mTab, new FullscreenTransitions$WaitFrameExitingState(transitions, mTab, 0));
        mIsSearchVertical = WebVerticalsUtils.isWebVertical(mTab.getWebContents());
    }

    @Override
    public final int getBrowserControlPolicy() {
        return 2;
    }

    @Override
    public final String getExtraDebugData() {
        Locale locale = Locale.US;
        Boolean isSearchVertical = mIsSearchVertical;
        FullscreenTransitions transitions = mTransitions;
        Lazy viewProvider = transitions.mBrowserControlsViewProvider;
        Lazy controlsHolder = transitions.mBrowserControlsHolder;
        Boolean topNoLoadFlags = ((BrowserControlsHolder) controlsHolder.get()).mTopControl.mBasePart.mLoadFlags == 0;
        Boolean topViewMissing = ((SearchAppBrowserControlsViewProvider) viewProvider.get()).topControlViewProvider
                == null;
        ChromiumTab tab = this.mTab;
        Boolean topExists = tab.mLastFrameInfo.topControlsExists;
        Float topRatio = tab.mLastFrameInfo.topControlsRatio;
        BrowserControlBridge topBridge = ((BrowserControlsHolder) controlsHolder.get()).mTopControl.mBrowserControlBridge;
        Float topNativeSize = topBridge == null ? 0.0F
                : N.MgxYKant(topBridge.mNativeBrowserControlBridge, topBridge);
        ((SearchAppBrowserControlsViewProvider) viewProvider.get()).getBottomControlViewProvider();
        // The bottom view is always reported as present.
        Boolean bottomViewMissing = Boolean.FALSE;
        Boolean bottomNoLoadFlags = ((BrowserControlsHolder) controlsHolder.get()).mBottomControl.mBasePart.mLoadFlags == 0;
        Boolean bottomExists = tab.mLastFrameInfo.bottomControlsExists;
        Float bottomRatio = tab.mLastFrameInfo.bottomControlsRatio;
        BrowserControlBridge bottomBridge = ((BrowserControlsHolder) controlsHolder.get()).mBottomControl.mBrowserControlBridge;
        float bottomNativeSize = bottomBridge != null
                ? N.MgxYKant(bottomBridge.mNativeBrowserControlBridge, bottomBridge) : 0.0F;
        // Argument order follows the format: the search vertical flag, then for the top control
        // no-load-flags, view missing, exists, ratio and native size, then the same five for the
        // bottom control. Example: [[false, false, false, true, 1.000000, 56.000000], [false,
        // false, true, 0.000000, 0.000000]].
        Object[] args = new Object[11];
        args[0] = isSearchVertical;
        args[1] = topNoLoadFlags;
        args[2] = topViewMissing;
        args[3] = topExists;
        args[4] = topRatio;
        args[5] = topNativeSize;
        args[6] = bottomViewMissing;
        args[7] = bottomNoLoadFlags;
        args[8] = bottomExists;
        args[9] = bottomRatio;
        args[10] = bottomNativeSize;
        // Locale.US keeps a dot as the decimal separator in the %f values whatever the device
        // locale.
        return String.format(locale, "[[%b, %b, %b, %b, %f, %f], [%b, %b, %b, %f, %f]]", args);
    }

    @Override
    public final String getStateName() {
        return "WaitBrowserControlsExitingState";
    }

    @Override
    public final void init() {
        super.init();
        ChromiumTab tab = this.mTab;
        Tab$FrameInfo lastFrameInfo = tab.mLastFrameInfo;
        boolean topControlsExists = lastFrameInfo.topControlsExists;
        float topControlsRatio = lastFrameInfo.topControlsRatio;
        boolean bottomControlsExists = lastFrameInfo.bottomControlsExists;
        // Ratios come first and exists flags second here, the reverse of the static isReady's
        // leading flag.
        if (isReady(topControlsRatio, lastFrameInfo.bottomControlsRatio, topControlsExists, bottomControlsExists)) {
            postReset();
            return;
        }
        tab.addObserver(mTabObserver);
    }

    @Override
    public final boolean isExiting() {
        return true;
    }

    public final boolean isReady(float topRatio, float bottomRatio, boolean topExists, boolean bottomExists) {
        FullscreenTransitions transitions = mTransitions;
        Lazy viewProvider = transitions.mBrowserControlsViewProvider;
        Lazy controlsHolder = transitions.mBrowserControlsHolder;
        // The top control counts as ready when any of these holds: the page is a search vertical,
        // the top base part has no load flags, there is no top view provider, or the native size
        // matches.
        boolean topReady = !(!mIsSearchVertical
                && ((BrowserControlsHolder) controlsHolder.get()).mTopControl.mBasePart.mLoadFlags != 0
                && ((SearchAppBrowserControlsViewProvider) viewProvider.get()).topControlViewProvider != null
                && !isReady(topExists, topRatio, ((BrowserControlsHolder) controlsHolder.get()).mTopControl));
        ((SearchAppBrowserControlsViewProvider) viewProvider.get()).getBottomControlViewProvider();
        // The bottom control has no view-provider condition: it is ready if its base part has no
        // load flags or its native size matches.
        boolean bottomReady = !(((BrowserControlsHolder) controlsHolder.get()).mBottomControl.mBasePart.mLoadFlags != 0
                && !isReady(bottomExists, bottomRatio, ((BrowserControlsHolder) controlsHolder.get()).mBottomControl));
        return topReady && bottomReady;
    }

    @Override
    public final void reset() {
        super.reset();
        // The observer is removed before the switch, so further frame updates no longer reach this
        // finished state.
        mTab.removeObserver(mTabObserver);
        FullscreenTransitions$InnerState nextState = getNextState();
        FullscreenTransitions transitions = mTransitions;
        transitions.setState(nextState, false);
        ObserverList$ObserverListIterator iterator = transitions.mFullscreenState.mIterator;
        iterator.rewind();
        while (iterator.hasNext()) {
            ((FullscreenListener) iterator.next()).getClass();
        }
        UniRenderView view = (UniRenderView) transitions.mUniRenderView.get();
        // Same relayout and render request as at the end of AnimatePanelEnteringState.
        view.onCompositorLayout();
        view.requestRender();
    }

    @Override
    public final boolean shouldFreezeCompositor() {
        return true;
    }
}
