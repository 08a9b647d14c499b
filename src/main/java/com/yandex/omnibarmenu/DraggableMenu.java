/*
 * Moves a sliding menu panel between its collapsed and expanded anchors for MenuFacade. Each move
 * stores the target anchor in the anchors' position keeper as mPendingAnchor and then scrolls the
 * panel to it, either instantly or smoothly depending on the reason code and accessibility state.
 * When expansion is asked for before the view exists, the view is created and
 * DraggableMenu$ExpandRunnable is posted to the activity handler. The collapsed state is read back
 * from the optional MenuExpandController.
 */
package com.yandex.omnibarmenu;

import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.menu.chinese.MenuBackDispatcher;
import com.yandex.browser.omnibar.bars.address.phone.SlidingMenuViewProvider;
import com.yandex.browser.omnibar.bars.address.phone.sliding.SlidingMenuAnchors;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.omnibarmenu.sliding.MenuExpandController;
import com.yandex.omnibarmenu.sliding.MenuTriggerPointController;
import com.yandex.omnibarmenu.sliding.SlidingMenuEventDispatcher;
import com.yandex.yatagan.Optional;

import ru.yandex.maps.uikit.slidingpanel.SlidingPanel;

public final class DraggableMenu extends MenuFacade {
    public final ActivityHandler activityHandler;
    public final SlidingMenuEventDispatcher menuEventsDispatcher;
    /**
     * Resolved through get() on each collapse or expand, so the anchors are not looked up until
     * the menu first moves.
     */
    public final Lazy menuAnchors;
    public final Optional menuExpandController;
    public final SlidingMenuViewProvider viewProvider;

    public DraggableMenu(SlidingMenuViewProvider slidingMenuViewProvider, SlidingMenuEventDispatcher slidingMenuEventDispatcher, Lazy anchors, Optional menuExpandController, MenuTriggerPointController menuTriggerPointController, ActivityHandlerImpl activityHandlerImpl, MenuBackDispatcher menuBackDispatcher) {
        // The view provider and back dispatcher are wrapped in Optional for the superclass; this
        // class keeps its own unwrapped references.
        super(new Optional(slidingMenuViewProvider), slidingMenuEventDispatcher, menuExpandController, menuTriggerPointController, new Optional(menuBackDispatcher));
        this.viewProvider = slidingMenuViewProvider;
        this.menuEventsDispatcher = slidingMenuEventDispatcher;
        this.menuAnchors = anchors;
        this.menuExpandController = menuExpandController;
        this.activityHandler = activityHandlerImpl;
    }

    @Override
    public final void collapseMenu(int i) {
        // Reason 1 with the foldable-layout feature on, reason 6, and any reason while
        // accessibility is on all collapse instantly; only the remaining case animates. For
        // example, reason 1 with the feature off and accessibility off takes the smooth scroll.
        boolean foldableCollapse = i == 1 && Features.LAYOUT_SUPPORT_ON_FOLDABLE_DEVICES.isEnabled();
        Lazy anchorsProvider = this.menuAnchors;
        if (foldableCollapse) {
            SlidingMenuAnchors slidingMenuAnchors = (SlidingMenuAnchors) anchorsProvider.get();
            SlidingPanel slidingPanel = slidingMenuAnchors.mSlidingPanel;
            // With no sliding panel yet, nothing moves and mPendingAnchor is not updated either,
            // since the assignment is made only inside the scroll call.
            if (slidingPanel != null) {
                slidingPanel.scrollToAnchor(slidingMenuAnchors.mPositionKeeper.mPendingAnchor = slidingMenuAnchors.mCollapsedAnchor);
                return;
            }
            return;
        }
        if (i == 6) {
            SlidingMenuAnchors slidingMenuAnchors2 = (SlidingMenuAnchors) anchorsProvider.get();
            SlidingPanel slidingPanel2 = slidingMenuAnchors2.mSlidingPanel;
            if (slidingPanel2 != null) {
                slidingPanel2.scrollToAnchor(slidingMenuAnchors2.mPositionKeeper.mPendingAnchor = slidingMenuAnchors2.mCollapsedAnchor);
                return;
            }
            return;
        }
        if (!CompositeConditions.isAccessibilityEnabled()) {
            SlidingMenuAnchors slidingMenuAnchors3 = (SlidingMenuAnchors) anchorsProvider.get();
            SlidingPanel slidingPanel3 = slidingMenuAnchors3.mSlidingPanel;
            if (slidingPanel3 != null) {
                slidingPanel3.smoothScrollToAnchor(slidingMenuAnchors3.mPositionKeeper.mPendingAnchor = slidingMenuAnchors3.mCollapsedAnchor);
                return;
            }
            return;
        }
        SlidingMenuAnchors slidingMenuAnchors4 = (SlidingMenuAnchors) anchorsProvider.get();
        SlidingPanel slidingPanel4 = slidingMenuAnchors4.mSlidingPanel;
        if (slidingPanel4 != null) {
            slidingPanel4.scrollToAnchor(slidingMenuAnchors4.mPositionKeeper.mPendingAnchor = slidingMenuAnchors4.mCollapsedAnchor);
        }
    }

    @Override
    public final void expandMenu(int i) {
        // The superclass runs first, before the panel is touched.
        super.expandMenu(i);
        SlidingMenuViewProvider slidingMenuViewProvider = this.viewProvider;
        // getView() creates the view, but the panel cannot scroll until it is ready, so
        // DraggableMenu$ExpandRunnable is posted to run on a later pass of the activity handler.
        if (!slidingMenuViewProvider.isViewPrepared()) {
            slidingMenuViewProvider.getView();
            this.activityHandler.getHandler().post(new DraggableMenu$ExpandRunnable(this));
        } else {
            SlidingMenuAnchors slidingMenuAnchors = (SlidingMenuAnchors) this.menuAnchors.get();
            SlidingPanel slidingPanel = slidingMenuAnchors.mSlidingPanel;
            if (slidingPanel != null) {
                slidingPanel.smoothScrollToAnchor(slidingMenuAnchors.mPositionKeeper.mPendingAnchor = slidingMenuAnchors.mExpandedAnchor);
            }
        }
    }

    @Override
    public final boolean isCollapsed() {
        MenuExpandController menuExpandController = (MenuExpandController) this.menuExpandController.value;
        // False when the Optional holds no controller; true only when toState maps the current
        // expandStep to -1.
        return menuExpandController != null && MenuExpandController.toState(menuExpandController.expandStep) == -1;
    }
}
