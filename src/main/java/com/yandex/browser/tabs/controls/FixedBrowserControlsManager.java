package com.yandex.browser.tabs.controls;

import com.yandex.browser.lib.tab.webcontents.WebContentsBrowserControlsManager;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.omnibar.bars.collapsed.SentryBrowserControlsController;
import com.yandex.browser.tabs.ChromiumTab;

/**
 * Controls manager of tabs whose page does not move the controls (PDF and book viewers): both
 * controls stay fully shown, and the page is laid out between them when shouldResizeContentSize()
 * allows it.
 */
public class FixedBrowserControlsManager implements WebContentsBrowserControlsManager {
    public final ChromiumTab mTab;
    public final BrowserControlsHolder mHolder;
    public final SentryBrowserControlsController mBrowserControlsController;

    public FixedBrowserControlsManager(ChromiumTab chromiumTab, WebSearcher webSearcher, BrowserControlsHolder browserControlsHolder, SentryBrowserControlsController sentryBrowserControlsController) {
        this.mTab = chromiumTab;
        this.mHolder = browserControlsHolder;
        this.mBrowserControlsController = sentryBrowserControlsController;
    }

    /** Whether the controls are to be expanded; none are by default. */
    public boolean getShouldExpandControls() {
        return false;
    }

    // The part of a control above its collapsed part, as WebContentsBrowserControlsManagerImpl counts it.
    private static int expandableSize(BrowserControl control) {
        return control.getSizeByPart(control.mBasePart) - control.getCollapsedSize();
    }

    @Override
    public int getBottomControlInvariantHeight() {
        return mHolder.mBottomControl.getCollapsedSize();
    }

    @Override
    public int getBottomControlsActualSize() {
        return mHolder.mBottomControl.getSizeByPart(mHolder.mBottomControl.mBasePart);
    }

    @Override
    public int getShrinkingImpact() {
        if (!shouldResizeContentSize()) {
            return 0;
        }
        // Hidden parts (visibility state 3) do not shrink the page.
        int impact = mHolder.mBottomControl.mVisibilityState != 3 ? expandableSize(mHolder.mBottomControl) : 0;
        if (mHolder.mTopControl.mVisibilityState != 3) {
            impact += expandableSize(mHolder.mTopControl);
        }
        return impact;
    }

    @Override
    public int getTopControlInvariantHeight() {
        return mHolder.mTopControl.getCollapsedSize();
    }

    @Override
    public int getTopControlsActualSize() {
        return mHolder.mTopControl.getSizeByPart(mHolder.mTopControl.mBasePart);
    }

    @Override
    public int getTopTouchOffset() {
        return shouldResizeContentSize() ? expandableSize(mHolder.mTopControl) : 0;
    }

    @Override
    public void setGestureState(boolean inGesture) {
        // Gestures on the page never move these controls.
    }

    @Override
    public void applyControlsSizesToTab() {
        mTab.mTopControlsHeight = expandableSize(mHolder.mTopControl);
        mTab.mBottomControlsHeight = expandableSize(mHolder.mBottomControl);
        mTab.mControlsResizeView = shouldResizeContentSize();
    }
}
