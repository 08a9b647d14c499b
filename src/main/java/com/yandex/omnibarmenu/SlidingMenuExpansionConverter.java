/*
 * Turns the sliding panel's scroll position into the menu controller's expansion values. Each
 * scroll event goes through dispatchScrolled. It derives a content height from the distance to the
 * collapsed anchor, or from the recycler view height when there is none, passes it to the
 * controller's updateTop and then sets expandStep. All of these writes happen inside one
 * change-tracker batch, which is reported in a finally block. When the last item is fully visible,
 * the step is pinned to 1.0 instead of being derived from the tops.
 */
package com.yandex.omnibarmenu;

import com.yandex.browser.omnibar.bars.address.phone.SlidingMenuViewProvider;
import com.yandex.browser.omnibar.bars.address.phone.sliding.SlidingMenuAnchors;
import com.yandex.omnibarmenu.sliding.MenuExpandController;
import com.yandex.omnibarmenu.sliding.MenuExpandController$ChangeTracker;
import com.yandex.util.Icons;

import ru.yandex.maps.uikit.slidingpanel.delegates.sliding.SlidingDelegate;

/**
 * Converter from scroll state of SlidingMenuViewProvider to expanded view
 */
public final class SlidingMenuExpansionConverter {

    /**
     * Last delegate passed to dispatchScrolled; null until the first call.
     */
    public SlidingDelegate slidingDelegate;

    public final MenuExpandController menuExpandController;
    public final SlidingMenuViewProvider slidingRecyclerViewProvider;
    public final SlidingMenuAnchors menuAnchors;

    public SlidingMenuExpansionConverter(MenuExpandController menuExpandController, SlidingMenuViewProvider slidingRecyclerViewProvider, SlidingMenuAnchors menuAnchors) {
        this.menuExpandController = menuExpandController;
        this.slidingRecyclerViewProvider = slidingRecyclerViewProvider;
        this.menuAnchors = menuAnchors;
    }

    /**
     * Reads the controller's collapsedTop, expandedTop and currentTop, and rewrites its expandStep
     * and change-tracker flags on every call.
     */
    public final void dispatchScrolled(SlidingDelegate slidingDelegate) {
        this.slidingDelegate = slidingDelegate;

        int currentContentHeight;
        final Integer collapsedDistanceToAnchor = slidingDelegate.distanceToAnchor(menuAnchors.mCollapsedAnchor);
        if (collapsedDistanceToAnchor != null) {
            // For example, a collapsedTop of 800 and a distance of 300 give a content height of
            // 500.
            currentContentHeight = menuExpandController.collapsedTop - collapsedDistanceToAnchor;
        } else {
            // A null distance falls back to the recycler view's current height.
            currentContentHeight = slidingRecyclerViewProvider.getSlidingRecyclerView().getHeight();
        }

        if (!slidingDelegate.isLastPositionCompletelyVisible()) {
            // Updating sliding height as well as service icons
            final MenuExpandController$ChangeTracker changeTracker = menuExpandController.changeTracker;
            // Start a batch of changes; listeners are notified once when it ends
            changeTracker.isApplePayAvailable = true;
            // With these flags cleared, any flag found set after updateTop was raised within this
            // batch.
            changeTracker.isGooglePayAvailable = false;
            changeTracker.isSpbQrAvailable = false;
            changeTracker.isNewSbpTokenAvailable = false;
            changeTracker.isCashAvailable = false;
            try {
                menuExpandController.updateTop(currentContentHeight);
                // The step is recomputed only if updateTop raised this flag.
                if (changeTracker.isSpbQrAvailable) {
                    // Passes the points (collapsedTop, 0) and (expandedTop, 1), with currentTop as
                    // the x value.
                    float newExpandStep = Icons.getYByTwoPoints(menuExpandController.collapsedTop, 0.0F,
                            menuExpandController.expandedTop, 1.0F, menuExpandController.currentTop);
                    float oldExpandStep = menuExpandController.expandStep;
                    if (newExpandStep != oldExpandStep) {
                        int oldState = MenuExpandController.toState(oldExpandStep);
                        int newState = MenuExpandController.toState(newExpandStep);
                        menuExpandController.expandStep = newExpandStep;
                        // isGooglePayAvailable is raised only when toState gives a different state
                        // for the new step. isSpbQrAvailable is raised on any change of step.
                        if (newState != oldState) {
                            changeTracker.isGooglePayAvailable = true;
                        }
                        changeTracker.isSpbQrAvailable = true;
                    }
                }
            } finally {
                // Runs even if updateTop throws, so the batch is always reported. The batch flag
                // is cleared only after notifying.
                MenuExpandController$ChangeTracker._access$notifyAboutChanges(changeTracker);
                changeTracker.isApplePayAvailable = false;
            }
        } else {
            // No remaining movement - menu is completely scrolled. Switching to expanded state
            final MenuExpandController$ChangeTracker changeTracker = menuExpandController.changeTracker;
            // Start a batch of changes; listeners are notified once when it ends
            changeTracker.isApplePayAvailable = true;
            changeTracker.isGooglePayAvailable = false;
            changeTracker.isSpbQrAvailable = false;
            changeTracker.isNewSbpTokenAvailable = false;
            changeTracker.isCashAvailable = false;
            try {
                menuExpandController.updateTop(currentContentHeight);
                float oldExpandStep = menuExpandController.expandStep;
                // Same comparison as above, but the target step is fixed at 1.0 whatever the tops
                // are.
                if (1.0F != oldExpandStep) {
                    int oldState = MenuExpandController.toState(oldExpandStep);
                    int newState = MenuExpandController.toState(1.0F);
                    menuExpandController.expandStep = 1.0F;
                    if (newState != oldState) {
                        changeTracker.isGooglePayAvailable = true;
                    }
                    changeTracker.isSpbQrAvailable = true;
                }
            } finally {
                MenuExpandController$ChangeTracker._access$notifyAboutChanges(changeTracker);
                changeTracker.isApplePayAvailable = false;
            }
        }
    }

}
