/*
 * Reacts to fullscreen events by driving the transition state machine of the shared
 * FullscreenTransitions. Entering records two sizes: the fullscreen target size and the current
 * web contents size. It then switches to OnBeforeEnteringState, interrupting whatever ran, and
 * creates a JavaViewStabilizer for each system bar that will hide. Exiting starts the Java-view
 * wait state only when an entering size was recorded. Every toggle forces the active contents to
 * resync its visual properties.
 */
package com.yandex.browser.render.fullscreen;

import android.graphics.Point;
import android.graphics.Rect;

import com.yandex.browser.RootLayoutDimensions;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.fullscreen.FullscreenListener;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.controls.RenderDimensionsDelegateImpl;

import java.util.Objects;

import org.chromium.chrome.browser.fullscreen.FullscreenOptions;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tab.Tab$FrameInfo;
import org.chromium.content_public.browser.WebContents;

public final class FullscreenTransitions$1 implements FullscreenListener {
    public final FullscreenTransitions mTransitions;

    public FullscreenTransitions$1(FullscreenTransitions transitions) {
        mTransitions = transitions;
    }

    /**
     * Nothing changes unless four things hold. The request must come with user interaction or with
     * no options at all. The active contents must be alive and not matched by the game-URL check.
     * A tab must wrap it. Both control ratios must sit at exactly 0 or 1. The stabilizers are
     * built after setState, so they exist before the reset posted by OnBeforeEnteringState.init
     * advances the chain.
     */
    @Override
    public final void onBeforeEntering(Tab tab, FullscreenOptions options) {
        FullscreenTransitions transitions = mTransitions;
        RootLayoutDimensions rootLayoutDimensions = transitions.mRootLayoutDimensions;
        Point beforeFullscreenWcSize = transitions.mBeforeFullscreenWcSize;
        Rect fullscreenWcSize = transitions.mFullscreenWcSize;
        if (options == null || options.hasUserInteraction) {
            WebContents activeWebContents = transitions.mActiveWebContents.getActiveWebContentsEvenIfHidden();
            if (activeWebContents != null && !activeWebContents.isDestroyed()
                    && !UrlUtils.isYandexGameUrl(activeWebContents.getLastCommittedUrl().getSpec())) {
                ChromiumTab activeTab = ChromiumTab.fromWebContents(activeWebContents);
                if (activeTab != null) {
                    Tab$FrameInfo lastFrameInfo = activeTab.mLastFrameInfo;
                    // Controls must not be in the middle of a show/hide animation.
                    float topControlsRatio = lastFrameInfo.topControlsRatio;
                    if (topControlsRatio != 0.0F && topControlsRatio != 1.0F) {
                        return;
                    }
                    float bottomControlsRatio = lastFrameInfo.bottomControlsRatio;
                    if (bottomControlsRatio != 0.0F && bottomControlsRatio != 1.0F) {
                        return;
                    }
                    // The target rect comes from the dimensions helper for these options. The
                    // current size is copied into mBeforeFullscreenWcSize so the exit path can
                    // restore it later. A non-zero copy is also what lets onBeforeExiting start at
                    // all.
                    fullscreenWcSize.set(((FullscreenDimensionsModern) transitions.mFullscreenDimensions)
                            .getFullscreenSize(options));
                    Objects.toString(fullscreenWcSize);
                    Point webContentsSize = ((RenderDimensionsDelegateImpl) transitions.mRenderDimensionsDelegate).webContentsSize;
                    beforeFullscreenWcSize.set(webContentsSize.x, webContentsSize.y);
                    Objects.toString(beforeFullscreenWcSize);
                    transitions.setState(new FullscreenTransitions$OnBeforeEnteringState(mTransitions, (ChromiumTab) tab),
                            true);
                    // A null options object counts as hiding both bars, so both stabilizers are
                    // created. Each one keeps a copy of the root margins as they are now.
                    if (options == null || !options.showNavigationBar) {
                        transitions.mBottomViewStabilizer = new FullscreenTransitions$JavaViewStabilizer(mTransitions,
                                rootLayoutDimensions.mCurrentMargins, true);
                    }
                    if (options == null || !options.showStatusBar) {
                        transitions.mTopViewStabilizer = new FullscreenTransitions$JavaViewStabilizer(mTransitions,
                                rootLayoutDimensions.mCurrentMargins, false);
                    }
                }
            }
        }
    }

    @Override
    public final void onBeforeExiting(Tab tab) {
        // Both coordinates must be non-zero. After a skipped entry, a timeout or a finished exit
        // the point is (0, 0), and no exit transition starts. Kind 1 is the wait for the Java
        // control views to lay out.
        FullscreenTransitions transitions = mTransitions;
        Point beforeFullscreenWcSize = transitions.mBeforeFullscreenWcSize;
        if (beforeFullscreenWcSize.x != 0 && beforeFullscreenWcSize.y != 0) {
            transitions.setState(new FullscreenTransitions$WaitFrameExitingState(mTransitions, (ChromiumTab) tab, 1),
                    true);
        }
    }

    @Override
    public final void onFullscreenToggled(boolean entered, FullscreenOptions options) {
        // Runs for entering and leaving alike; a missing or destroyed contents is skipped.
        WebContents activeWebContents = mTransitions.mActiveWebContents.getActiveWebContentsEvenIfHidden();
        if (activeWebContents != null && !activeWebContents.isDestroyed()) {
            activeWebContents.forceSyncVisualProperties();
        }
    }
}
