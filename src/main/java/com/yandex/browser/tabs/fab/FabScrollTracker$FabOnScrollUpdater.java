/*
 * Turns scroll events of the active web contents into FAB signals for the observers of the owning
 * FabScrollTracker. Start and end events pass through unchanged. Each scroll step is first
 * classified by comparing rounded offsets, and steps with no movement are dropped. A downward
 * step, while mShouldShowOnScrollDown is off, can only lead to a hide request. Any other step can
 * only lead to a show request, and only when the omnibox is more than half collapsed and the page
 * is not near its bottom. All state read here lives on the tracker.
 */
package com.yandex.browser.tabs.fab;

import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.browser.tabs.WebContentsScrollTracker$Observer;

import java.util.Iterator;

import org.chromium.content.browser.RenderCoordinatesImpl;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;

public final class FabScrollTracker$FabOnScrollUpdater implements WebContentsScrollTracker$Observer {

    /**
     * Owner whose observer list, flags and collaborators every callback reads; the tracker creates
     * this updater with itself as the argument.
     */
    public final FabScrollTracker fabScrollTracker;

    public FabScrollTracker$FabOnScrollUpdater(FabScrollTracker fabScrollTracker) {
        this.fabScrollTracker = fabScrollTracker;
    }

    @Override
    public final void onScrollStarted() {
        Iterator observer = fabScrollTracker.mObservers.iterator();
        while (observer.hasNext()) {
            ((FabScrollTracker$Observer) observer.next()).onScrollStarted();
        }
    }

    @Override
    public final void onScroll(final float offset, final float oldOffset) {
        // 2: offset grew (scrolling down), 1: offset shrank (scrolling up), 0: no movement.
        int delta = Math.round(offset) > Math.round(oldOffset) ? 2 : Math.round(offset) < Math.round(oldOffset) ? 1 : 0;
        // Rounding makes sub-pixel changes count as no movement: 10.2 to 10.4 rounds to 10 and 10,
        // so nobody is notified, not even through onScroll.
        if (delta == 0) {
            return;
        }
        final FabScrollTracker self = this.fabScrollTracker;

        final OmniboxCollapseController mOmniboxCollapseController = self.mOmniboxCollapseController;

        // Every real movement, in either direction, is reported through onScroll before the show
        // or hide decision is made.
        Iterator observer = fabScrollTracker.mObservers.iterator();
        while (observer.hasNext()) {
            ((FabScrollTracker$Observer) observer.next()).onScroll();
        }

        // Only a downward step with show-on-scroll-down off takes the hide path; upward steps, and
        // downward steps with the flag set, go to the show path.
        if (!self.mShouldShowOnScrollDown && delta == 2) {
            // Hides when the autohide lock is held (non-zero) or the collapse step is at most 0.5;
            // otherwise a downward step sends no show or hide event.
            if (self.mAutohideLockController.mHidingLock != 0
                    || mOmniboxCollapseController.mStep <= 0.5f) {
                Iterator observerTwo = fabScrollTracker.mObservers.iterator();
                while (observerTwo.hasNext()) {
                    ((FabScrollTracker$Observer) observerTwo.next()).onFabShouldBeHidden();
                }
            }
        } else {
            // The show path needs a collapse step above 0.5: 0.8 passes, while 0.5 does not.
            if (mOmniboxCollapseController.mStep > 0.5f) {
                final WebContents webContents = self.mActiveWebContents.getActiveWebContents();

                // Without active web contents the bottom-of-page check is skipped and the FAB is
                // shown.
                if (webContents != null) {
                    final RenderCoordinatesImpl renderCoordinates = ((WebContentsImpl) webContents).mRenderCoordinates;
                    // Maximum vertical scroll in pixels is content height minus viewport height,
                    // both converted from CSS units, then floored; for 3000 px of content and a
                    // 2000 px viewport, maxYM is 1000.
                    final int maxYM = (int) Math.floor(renderCoordinates.fromLocalCssToPix(renderCoordinates.mContentHeightCss) - renderCoordinates.fromLocalCssToPix(renderCoordinates.mLastFrameViewportHeightCss));

                    // Near the bottom nothing is shown: with maxYM 1000 and a 150 px omnibar,
                    // offsets of 850 or more return early.
                    if (Math.round(offset) >= maxYM - self.mOmnibarLayout.getHeightPx()) {
                        return;
                    }
                }
                // firstShow is true when the scroll tracker's delegate is not currently visible.
                final boolean firstShow = !self.mActiveWebContentsScrollTracker.mDelegate.visible;

                Iterator observerThree = fabScrollTracker.mObservers.iterator();
                while (observerThree.hasNext()) {
                    ((FabScrollTracker$Observer) observerThree.next()).onFabShouldBeShown(firstShow);
                }
            }
        }
    }

    @Override
    public final void onScrollEnded() {
        Iterator observer = fabScrollTracker.mObservers.iterator();
        while (observer.hasNext()) {
            ((FabScrollTracker$Observer) observer.next()).onScrollEnded();
        }
    }
}
