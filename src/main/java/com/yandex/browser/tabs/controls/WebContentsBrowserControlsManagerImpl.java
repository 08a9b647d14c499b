/*
 * Coordinates the top and bottom browser controls for one WebContents, wrapping each control in a
 * part that tracks its full, invariant and shown sizes. `updateControlsActualSize` takes shown
 * ratios, updates the parts and forwards the hidden offsets to the controls controller. It then
 * calls `maybeNotifyWebContentsSizeChangeNeeded`, which decides whether to lay out the render view
 * again and which state to broadcast to both controls. Gesture state, scroll progress, tab-swipe
 * state and the autohide lock all gate that decision. Sizes are exposed through getters and copied
 * to the tab by `applyControlsSizesToTab`.
 */
package com.yandex.browser.tabs.controls;

import com.yandex.browser.autohide.AutohideLockController;
import com.yandex.browser.autohide.AutohideManager;
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable;
import com.yandex.browser.lib.tab.webcontents.WebContentsBrowserControlsManager;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.omnibar.bars.collapsed.SentryBrowserControlsController;
import com.yandex.browser.render.RenderView;
import com.yandex.browser.render.UniRenderView;
import com.yandex.browser.render.cutouts.CutoutsTabHelper$2;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.books.BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1;
import com.yandex.browser.theme.dark.DarkThemeWebContentsDestroyListener;

import org.chromium.content.browser.GestureListenerManagerImpl;
import org.chromium.content.browser.input.SelectPopupDropdown$3;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public final class WebContentsBrowserControlsManagerImpl extends WebContentsObserver implements WebContentsBrowserControlsManager {
    /**
     * Says whether the control sizes are subtracted from the page content. It affects the touch
     * offset, the shrinking impact and the tab fields, and is changed only in
     * `maybeNotifyWebContentsSizeChangeNeeded`.
     */
    public boolean mControlsShrinkBlinkSize;

    public final SentryBrowserControlsController mBrowserControlsController;
    public final RenderDimensionsDelegateImpl mDimensionsDelegate;
    public final AutohideManager mAutohideManager;
    public final GestureListenerManagerImpl mGestureListenerManager;
    public final BrowserControlsHolder mHolder;
    public final RenderView mRenderView;
    public final TabSwipeGestureObservable mTabSwipeGestureObservable;
    public final ChromiumTab mTab;
    public final SelectPopupDropdown$3 mGestureStateListener;
    public final WebContentsBrowserControlsManagerImpl$WrapperControlPart mBottomPart;
    public final WebContentsBrowserControlsManagerImpl$WrapperControlPart mTopPart;
    public final SizeObserver mSizeObserver;

    public boolean mIsInGesture;

    /**
     * The part whose shown state decides relayout and the broadcast state; while it is null,
     * content is treated as shrunk and state 2 is sent.
     */
    public WebContentsBrowserControlsManagerImpl$WrapperControlPart mNonZeroPart;

    @Override
    public final int getTopTouchOffset() {
        // The touch offset is the full top size only while content is shrunk.
        if (mControlsShrinkBlinkSize) {
            return mTopPart.size;
        }
        return 0;
    }

    @Override
    public final void primaryMainFrameRenderProcessGone(int i) {
        // When the render process is gone, both controls are reset to fully shown, which also
        // forces a relayout check.
        updateControlsActualSize(1.0f, 1.0f, true, true);
    }

    @Override
    public final void setGestureState(boolean z) {
        mIsInGesture = z;
        // A gesture change re-evaluates layout without forcing it.
        maybeNotifyWebContentsSizeChangeNeeded(false);
    }

    @Override
    public final int getBottomControlInvariantHeight() {
        return mBottomPart.invariantSize;
    }

    @Override
    public final int getShrinkingImpact() {
        // Sums the sizes of parts whose visibility state is not 3, and only while shrinking. With
        // top 56 and bottom 48 both visible the result is 104; with the bottom in state 3 it is
        // 56.
        int i = mControlsShrinkBlinkSize ? mBottomPart.mControl.mVisibilityState != 3 ? mBottomPart.size : 0 : 0;
        if (mControlsShrinkBlinkSize && mTopPart.mControl.mVisibilityState != 3) {
            i += mTopPart.size;
        }
        return i;
    }

    @Override
    public final int getTopControlsActualSize() {
        // For example, invariant 20 plus size 40 at ratio 0.5 gives 40.
        return mTopPart.invariantSize + mTopPart.actualSize;
    }

    @Override
    public final int getBottomControlsActualSize() {
        return mBottomPart.invariantSize + mBottomPart.actualSize;
    }

    @Override
    public final int getTopControlInvariantHeight() {
        return mTopPart.invariantSize;
    }

    @Override
    public final void applyControlsSizesToTab() {
        // Copies full sizes rather than shown sizes, so call this after the parts have been
        // updated.
        int i = mTopPart.size;
        boolean z = mControlsShrinkBlinkSize;
        ChromiumTab chromiumTab = this.mTab;
        chromiumTab.mTopControlsHeight = i;
        chromiumTab.mControlsResizeView = z;
        chromiumTab.mBottomControlsHeight = mBottomPart.size;
        chromiumTab.mControlsResizeView = z;
    }

    /**
     * Passing true forces a layout even when the shrink flag does not change.
     */
    public final void maybeNotifyWebContentsSizeChangeNeeded(boolean z) {
        // Re-layout only when no gesture, scroll or tab swipe is running and the controls are not partially shown.
        if (!mIsInGesture && !mGestureListenerManager.isScrollInProgress()) {
            WebContentsBrowserControlsManagerImpl$WrapperControlPart wrapperControlPart = this.mNonZeroPart;
            // A part with size 100 and actualSize 30 fails this check and skips relayout.
            if (wrapperControlPart == null || wrapperControlPart.actualSize <= 0 || wrapperControlPart.actualSize >= wrapperControlPart.size) {
                int i = mTabSwipeGestureObservable.swipeState;
                // Swipe states 2 through 5 block relayout.
                if (2 > i || i >= 6) {
                    // Content shrinks while the part shows anything at all; a fully hidden part
                    // (actualSize 0) stops the shrinking.
                    boolean shrink = wrapperControlPart == null || wrapperControlPart.actualSize > 0;
                    if (z || mControlsShrinkBlinkSize != shrink) {
                        mControlsShrinkBlinkSize = shrink;
                        // The layout is skipped while one is already requested or a configuration
                        // change is under way.
                        if (!mRenderView.isLayoutRequested() && !mRenderView.isConfigurationChanging) {
                            mDimensionsDelegate.doLayout();
                        }
                    }
                }
            }
        }
        // During a gesture with no autohide hiding lock, state 1 is sent regardless of the sizes.
        if (mIsInGesture) {
            AutohideLockController autohideLockController = mAutohideManager.mLockController;
            if (autohideLockController.mHidingLock == 0) {
                notifyBrowserControlsState(1);
                return;
            }
        }
        WebContentsBrowserControlsManagerImpl$WrapperControlPart wrapperControlPart3 = this.mNonZeroPart;
        if (wrapperControlPart3 == null || wrapperControlPart3.actualSize <= 0 || wrapperControlPart3.actualSize >= wrapperControlPart3.size) {
            // With size 100, actualSize 0 sends 3 and actualSize 100 sends 2; a null part also
            // sends 2.
            notifyBrowserControlsState(wrapperControlPart3 != null && wrapperControlPart3.actualSize != wrapperControlPart3.size ? 3 : 2);
            return;
        }
        // Reached only for a partially shown part.
        notifyBrowserControlsState(1);
    }

    public final void notifyBrowserControlsState(int i) {
        // Both controls always receive the same state, bottom first.
        this.mHolder.mBottomControl.setControlState(i);
        this.mHolder.mTopControl.setControlState(i);
    }

    /**
     * `f` and `f2` are the top and bottom shown ratios, and `z` and `z2` select which of them
     * apply; when both flags are false nothing happens.
     */
    public final void updateControlsActualSize(float f, float f2, boolean z, boolean z2) {
        if (z || z2) {
            SentryBrowserControlsController sentryBrowserControlsController = this.mBrowserControlsController;
            if (z) {
                WebContentsBrowserControlsManagerImpl$WrapperControlPart wrapperControlPart = this.mTopPart;
                wrapperControlPart.updateActualSize(f);
                // The offset passed is the hidden span: size 56 at ratio 0.25 shows 14 and sends
                // 42.
                sentryBrowserControlsController.onTopControlsOffsetChanged(wrapperControlPart.size - wrapperControlPart.actualSize, wrapperControlPart.shownRatio);
            }
            if (z2) {
                WebContentsBrowserControlsManagerImpl$WrapperControlPart wrapperControlPart2 = this.mBottomPart;
                wrapperControlPart2.updateActualSize(f2);
                int i = wrapperControlPart2.size - wrapperControlPart2.actualSize;
                float f3 = wrapperControlPart2.shownRatio;
                // The bottom offset goes to the collapse controller, and its ratio also drives
                // `updateStep`.
                sentryBrowserControlsController.mCollapseController.notifyOffset(i, f3);
                sentryBrowserControlsController.updateStep(f3);
            }
            // Forced, so a ratio change always gets a layout check.
            maybeNotifyWebContentsSizeChangeNeeded(true);
        }
    }

    public WebContentsBrowserControlsManagerImpl(ChromiumTab chromiumTab, WebSearcher webSearcher, WebContents webContents, SentryBrowserControlsController sentryBrowserControlsController, UniRenderView uniRenderView, RenderDimensionsDelegateImpl renderDimensionsDelegateImpl, BrowserControlsHolder browserControlsHolder, AutohideManager autohideManager, GestureListenerManagerImpl gestureListenerManagerImpl, TabSwipeGestureObservable tabSwipeGestureObservable) {
        super(webContents);
        // Builds the gesture-state listener around this manager.
        this.mGestureStateListener = new SelectPopupDropdown$3(new BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1(this, 10), 7);
        this.mRenderView = uniRenderView;
        this.mBrowserControlsController = sentryBrowserControlsController;
        this.mDimensionsDelegate = renderDimensionsDelegateImpl;
        this.mTab = chromiumTab;
        this.mHolder = browserControlsHolder;
        this.mAutohideManager = autohideManager;
        this.mGestureListenerManager = gestureListenerManagerImpl;
        this.mTabSwipeGestureObservable = tabSwipeGestureObservable;
        this.mSizeObserver = new SizeObserver(this);
        // The parts wrap the holder's own control objects, so state changes made through a part
        // reach the holder's controls.
        this.mBottomPart = new WebContentsBrowserControlsManagerImpl$WrapperControlPart(browserControlsHolder.mBottomControl);
        this.mTopPart = new WebContentsBrowserControlsManagerImpl$WrapperControlPart(browserControlsHolder.mTopControl);
        // Attach and destroy listeners bound to this manager are registered on the searcher.
        webSearcher.addAttachListener(new CutoutsTabHelper$2(this, 5));
        webSearcher.addDestroyListener(new DarkThemeWebContentsDestroyListener(this, 9));
    }
}
