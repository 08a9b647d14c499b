/*
 * Holds the omnibox collapse state that listeners observe, and forwards collapse and expand
 * requests to the SentryBrowserControlsController reached through mDelegate.reporter. That
 * controller writes mStep, mIsCollapsed and mIsCollapsedTarget back into this object and notifies
 * listeners of step and collapse changes. This class itself notifies listeners only of offset
 * changes. mDelegate is set by the SentryBrowserControlsController constructor, so requests made
 * before then do nothing.
 */
package com.yandex.browser.omnibar.bars.collapsed;

import com.yandex.browser.autohide.AutohideManager;
import com.yandex.browser.autohide.WowAutohideManager;
import com.yandex.browser.dfm.SplitInstallReporter;

import org.chromium.base.ObserverList;

public final class OmniboxCollapseController {
    public final ObserverList<OmniboxCollapseController$CollapseListener> mListeners = new ObserverList<>();
    public SplitInstallReporter mDelegate;
    public boolean mIsCollapsed;
    /**
     * The state the omnibox is heading to. Requests are skipped when it already matches, so
     * repeated collapse or expand calls are ignored.
     */
    public boolean mIsCollapsedTarget;
    /**
     * 1 means fully expanded and 0 fully collapsed, as written by updateStep. It starts expanded.
     */
    public float mStep = 1f;
    public int mOffset;

    public final void addOmniboxCollapseListener(OmniboxCollapseController$CollapseListener listener) {
        mListeners.addObserver(listener);
    }

    /**
     * Only the offset is compared and passed on; the step argument plays no part here. Repeating
     * the current offset notifies nobody.
     */
    public final void notifyOffset(int offset, float step) {
        if (offset != mOffset) {
            mOffset = offset;
        } else {
            return;
        }
        for (OmniboxCollapseController$CollapseListener l : mListeners)
            l.onOffsetChange(mOffset);
    }

    public final void requestCollapse() {
        // Passes animated as false and ignores the returned WOW flag, so mIsCollapsedTarget
        // changes only once updateStep sees a real collapse.
        if (!mIsCollapsedTarget && mDelegate != null)
            SentryBrowserControlsController.collapseOmnibox((SentryBrowserControlsController) mDelegate.reporter, false);
    }

    public final void requestExpand() {
        if (mIsCollapsedTarget && mDelegate != null) {
            SentryBrowserControlsController controller = (SentryBrowserControlsController) mDelegate.reporter;
            AutohideManager browserControlsDelegate = controller.mBrowserControlsDelegate;
            if (browserControlsDelegate == null)
                return;
            // The expand paths pass 1, while collapseOmnibox passes 2.
            browserControlsDelegate.updateAutohideState(1, false);
            // Only a WOW manager has its step set directly to fully expanded here. With other
            // managers the step is left to later updateStep calls.
            if (controller.mBrowserControlsDelegate instanceof WowAutohideManager) {
                controller.updateStep(1.0f);
            }
        }
    }

    public final void requestExpandAnimated() {
        if (mIsCollapsedTarget && mDelegate != null) {
            SentryBrowserControlsController controller = (SentryBrowserControlsController) mDelegate.reporter;
            AutohideManager browserControlsDelegate = controller.mBrowserControlsDelegate;
            boolean handledByWow;
            if (browserControlsDelegate == null) {
                handledByWow = false;
            } else {
                browserControlsDelegate.updateAutohideState(1, true);
                handledByWow = controller.mBrowserControlsDelegate instanceof WowAutohideManager;
            }
            // With a WOW manager the target is cleared at once. Otherwise it stays true until
            // updateStep sees the collapse state actually flip.
            mIsCollapsedTarget = !handledByWow;
        }
    }
}
