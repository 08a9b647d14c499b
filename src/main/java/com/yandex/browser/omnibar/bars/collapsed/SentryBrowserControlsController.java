/*
 * Turns collapse progress values into the omnibox collapsed state and pushes that state into an
 * OmniboxCollapseController, registering itself as that controller's delegate at construction.
 * collapseOmnibox and the controller's expand requests drive an AutohideManager. With a
 * WowAutohideManager they also set the step directly through updateStep. updateStep applies
 * hysteresis: the collapsed flag flips only when the step reaches the opposite end, after which
 * the shared controller's step and flags are updated and its listeners told. Top-control offset
 * changes go separately to the TopControlOffsetProvider and its observers.
 */
package com.yandex.browser.omnibar.bars.collapsed;

import com.yandex.browser.autohide.AutohideManager;
import com.yandex.browser.autohide.WowAutohideManager;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.tabs.controls.TopControlOffsetProvider;
import com.yandex.browser.tabs.search2bro.Search2BroTabUiViewsManager$4;
import com.yandex.browser.tabs.turboapps.wow.BrowserControlsApiImpl;
import com.yandex.browser.tabui.ComponentType;
import com.yandex.yatagan.Optional;

public final class SentryBrowserControlsController {
    public AutohideManager mBrowserControlsDelegate;
    public boolean mOmniboxBarCollapsed;
    /**
     * Starts at 1, matching the controller's initial mStep, so a first updateStep(1) returns
     * early.
     */
    public float mCollapseStep = 1.0f;
    public final OmniboxCollapseController mCollapseController;
    public final TopControlOffsetProvider mTopControlOffsetProvider;

    // Returns true when the collapse is driven by the WOW autohide manager.
    public static boolean collapseOmnibox(SentryBrowserControlsController controller, boolean animated) {
        // Without a delegate nothing happens and false is returned. A non-animated WOW collapse
        // snaps the step to 0 at once, while an animated collapse leaves the step to later
        // updates.
        AutohideManager browserControlsDelegate = controller.mBrowserControlsDelegate;
        if (browserControlsDelegate == null)
            return false;
        browserControlsDelegate.updateAutohideState(2, animated);
        if (controller.mBrowserControlsDelegate instanceof WowAutohideManager && !animated) {
            controller.updateStep(0.0f);
        }
        return controller.mBrowserControlsDelegate instanceof WowAutohideManager;
    }

    public SentryBrowserControlsController(OmniboxCollapseController collapseController,
                                           TopControlOffsetProvider topControlOffsetProvider,
                                           Optional<BrowserControlsApiImpl> wowAutohideManager) {
        mCollapseController = collapseController;
        mTopControlOffsetProvider = topControlOffsetProvider;
        BrowserControlsApiImpl browserControlsApi = wowAutohideManager.value;
        // The collapse controller reaches back to this object by casting the reporter field of
        // this delegate.
        mCollapseController.mDelegate = new SplitInstallReporter(this, 19);
    }

    public void onTopControlsOffsetChanged(int topControlOffset, float topControlProgress) {
        TopControlOffsetProvider offsetProvider = mTopControlOffsetProvider;
        // Only a changed offset updates the provider and makes each observer re-lay out the
        // exact-size omnibox component.
        if (offsetProvider.offset != topControlOffset) {
            offsetProvider.offset = topControlOffset;
            for (Object observer : offsetProvider.observers) {
                ((Search2BroTabUiViewsManager$4) observer).this$0
                        .updateViews(ComponentType.OMNIBOX_FOLLOW_EXACT_SIZE);
            }
        }
    }

    public void updateStep(float newStep) {
        // Changes smaller than 0.01 are ignored, so small jitter neither updates state nor
        // notifies listeners.
        if (Math.abs(mCollapseStep - newStep) < 0.01f)
            return;
        mCollapseStep = newStep;
        final boolean newOmniboxCollapse;
        // Hysteresis: an expanded bar collapses only when the step comes within 0.01 of 0, and a
        // collapsed bar expands only within 0.01 of 1. For example, an expanded bar stays expanded
        // at 0.5 and collapses at 0.005. Back at 0.5 it stays collapsed until the step nears 1.
        if (mOmniboxBarCollapsed)
            newOmniboxCollapse = !(Math.abs(newStep - 1.0f) < 0.01f);
        else
            newOmniboxCollapse = Math.abs(newStep - 0.0f) < 0.01f;
        final boolean omniboxState = mOmniboxBarCollapsed != newOmniboxCollapse;
        if (omniboxState) {
            mOmniboxBarCollapsed = newOmniboxCollapse;
            // Expanding resets the listener offset to 0. Collapsing publishes the WOW manager's
            // collapsed offset, and with other managers the offset is left as it is.
            if (!mOmniboxBarCollapsed) {
                mCollapseController.notifyOffset(0, 0.0f);
            } else if (mBrowserControlsDelegate instanceof WowAutohideManager) {
                mCollapseController.notifyOffset(mBrowserControlsDelegate.collapsedOffset(), 1.0f);
            }
        }
        // Compared against the controller's own copies rather than this object's fields, so
        // listeners hear only about values the controller has not yet recorded.
        final boolean isStepChange = newStep != mCollapseController.mStep;
        final boolean isCollapseStateChange = newOmniboxCollapse != mCollapseController.mIsCollapsed;
        mCollapseController.mStep = newStep;
        mCollapseController.mIsCollapsed = newOmniboxCollapse;
        // The target is aligned only on a real flip, so a target cleared by requestExpandAnimated
        // survives step changes that do not reach an end.
        if (isCollapseStateChange) {
            mCollapseController.mIsCollapsedTarget = newOmniboxCollapse;
        }
        // For each listener, the collapse change is reported before the step change.
        for (OmniboxCollapseController$CollapseListener listener : mCollapseController.mListeners) {
            if (isCollapseStateChange)
                listener.onCollapseChange(newOmniboxCollapse);
            if (isStepChange)
                listener.onStepChange(newStep);
        }
    }
}
