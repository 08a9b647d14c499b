/*
 * Turns FAB scroll-tracker events into show and hide actions for one of two owners chosen by kind:
 * a RegularFabViewState for kind 0, or otherwise a FabAliceReaderViewController. Both owners
 * follow one pattern. The FAB is shown and, if asked, a delayed hide is scheduled through
 * postHideTask. The pending mHideTask is cancelled when a scroll starts or the FAB should hide,
 * and reposted when scrolling ends. For the reader controller every event is skipped while
 * mShowAlways is true.
 */
package com.yandex.browser.tabs.fab.translator;

import com.yandex.browser.tabs.fab.FabScrollTracker$Observer;
import com.yandex.browser.tabs.fab.alicereader.FabAliceReaderViewController;

/** Kind 0 observes for a {@link RegularFabViewState}, any other kind for a {@link FabAliceReaderViewController}. */
public final class RegularFabViewState$FabScrollObserver implements FabScrollTracker$Observer {
    public final int kind;
    /**
     * Cast per kind in each callback; an owner of the wrong class fails with ClassCastException.
     */
    public final Object state;

    public RegularFabViewState$FabScrollObserver(Object owner, int kind) {
        this.kind = kind;
        this.state = owner;
    }

    @Override
    public void onFabShouldBeShown(boolean shouldHide) {
        switch (this.kind) {
            case 0: {
                RegularFabViewState regularState = (RegularFabViewState) this.state;
                regularState.mShowHideHelper.showFabInternal(true);
                // shouldHide only decides whether a delayed hide follows the show; it never hides
                // immediately.
                if (shouldHide) {
                    regularState.postHideTask();
                }
                return;
            }
            default: {
                FabAliceReaderViewController controller = (FabAliceReaderViewController) this.state;
                if (!controller.mShowAlways) {
                    controller.mShowHideHelper.showFabInternal(true);
                    if (shouldHide) {
                        controller.postHideTask();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onFabShouldBeHidden() {
        switch (this.kind) {
            case 0: {
                RegularFabViewState regularState = (RegularFabViewState) this.state;
                // Cancelling first keeps a pending delayed hide from running again after this
                // explicit hide.
                regularState.mHandler.removeCallbacks(regularState.mHideTask);
                regularState.mShowHideHelper.hideFab();
                return;
            }
            default: {
                FabAliceReaderViewController controller = (FabAliceReaderViewController) this.state;
                if (!controller.mShowAlways) {
                    controller.mHandler.removeCallbacks(controller.mHideTask);
                    controller.mShowHideHelper.hideFab();
                }
                return;
            }
        }
    }

    @Override
    public void onScrollStarted() {
        switch (this.kind) {
            case 0: {
                RegularFabViewState regularState = (RegularFabViewState) this.state;
                // Cancelling the delayed hide keeps the FAB up during the scroll; onScrollEnded
                // restarts the countdown.
                regularState.mHandler.removeCallbacks(regularState.mHideTask);
                return;
            }
            default: {
                FabAliceReaderViewController controller = (FabAliceReaderViewController) this.state;
                if (!controller.mShowAlways) {
                    controller.mHandler.removeCallbacks(controller.mHideTask);
                }
                return;
            }
        }
    }

    @Override
    public void onScrollEnded() {
        switch (this.kind) {
            case 0:
                ((RegularFabViewState) this.state).postHideTask();
                return;
            default: {
                FabAliceReaderViewController controller = (FabAliceReaderViewController) this.state;
                if (!controller.mShowAlways) {
                    controller.postHideTask();
                }
                return;
            }
        }
    }
}
