/*
 * Turns bottom-sheet behavior state changes into show calls and analytics events for a
 * context-search controller. Only settled states (expanded, collapsed, hidden) are handled, and
 * each is compared with lastState to tell a first show apart from an expand or collapse. A hide
 * also detaches the controller's theme, orientation and dimension observers. lastReason applies to
 * one settled change only, and swipe is assumed when none was recorded.
 */
package com.yandex.browser.lib.contextsearch.bottomsheet;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehaviorForked;
import com.yandex.browser.lib.contextsearch.BottomSheetStateChangeReason;
import com.yandex.browser.lib.contextsearch.CommonBottomSheetStateChangeReason;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetController;
import com.yandex.browser.lib.contextsearch.ContextSearchReporter;

public final class BottomSheetController$BottomSheetCallback extends BottomSheetBehaviorForked.BottomSheetCallback {

    // Sheet states as reported by the behavior
    private static final int STATE_EXPANDED = 3;
    private static final int STATE_COLLAPSED = 4;
    private static final int STATE_HIDDEN = 5;

    /**
     * Last caught state
     */
    public int lastState = STATE_HIDDEN;
    /**
     * This is the reason attached to the next settled change. It is reset to NOT_DEFINED after
     * each one, so it never carries over to a later transition.
     */
    public BottomSheetStateChangeReason lastReason = CommonBottomSheetStateChangeReason.NOT_DEFINED;

    @NonNull
    public final ContextSearchBottomSheetController bottomSheetController;

    public BottomSheetController$BottomSheetCallback(@NonNull ContextSearchBottomSheetController bottomSheetController) {
        this.bottomSheetController = bottomSheetController;
    }

    @Override
    public void onStateChanged(int newState) {
        // Do smth only for settled states
        if (newState == STATE_EXPANDED
                || newState == STATE_COLLAPSED
                || newState == STATE_HIDDEN) {

            final ContextSearchReporter reporter = bottomSheetController.reporter;

            // A change with no recorded reason counts as a user swipe. For example, dragging the
            // sheet shut with nothing set logs HIDE with BOTTOM_SHEET_SWIPE.
            if (lastReason == CommonBottomSheetStateChangeReason.NOT_DEFINED) {
                lastReason = CommonBottomSheetStateChangeReason.BOTTOM_SHEET_SWIPE;
            }

            switch (newState) {
                case STATE_COLLAPSED:
                /*
                 * It was hidden before - show
                 */
                    if (lastState == STATE_HIDDEN) {
                        ContextSearchBottomSheetController._access$onShow(bottomSheetController, lastReason);
                    } else if (lastState == STATE_EXPANDED) {
                        reporter.reporter.logEvent("CONTEXT_SEARCH_BOTTOM_SHEET_ACTION_EVENT",
                                ContextSearchReporter.prepareParams("COLLAPSE", lastReason));
                    }
                    break;
                case STATE_EXPANDED:
                    // Same pattern as collapsed: coming from hidden counts as a show, and coming
                    // from collapsed logs EXPAND.
                    if (lastState == STATE_HIDDEN) {
                        ContextSearchBottomSheetController._access$onShow(bottomSheetController, lastReason);
                    } else if (lastState == STATE_COLLAPSED) {
                        reporter.reporter.logEvent("CONTEXT_SEARCH_BOTTOM_SHEET_ACTION_EVENT",
                                ContextSearchReporter.prepareParams("EXPAND", lastReason));
                    }
                    break;
                case STATE_HIDDEN: {
                    final BottomSheetStateChangeReason reason = lastReason;
                    // Hiding detaches the controller's dark-theme, orientation and dimension
                    // observers before logging HIDE with the reason captured above.
                    bottomSheetController.darkTheme.removeObserver(bottomSheetController.themeObserver);
                    bottomSheetController.orientationController
                            .removeOrientationChangeListener(bottomSheetController.orientationListener);
                    bottomSheetController.rootLayoutDimensions.removeObserver(bottomSheetController.dimensionsChangeObserver);
                    reporter.reporter.logEvent("CONTEXT_SEARCH_BOTTOM_SHEET_ACTION_EVENT",
                            ContextSearchReporter.prepareParams("HIDE", reason));
                    break;
                }
            }

            // This is updated only for settled states, so dragging and settling in between never
            // change what the next settled state is compared with.
            lastState = newState;
            lastReason = CommonBottomSheetStateChangeReason.NOT_DEFINED;
        }
    }

    @Override
    public void onSlide(float slideOffset) {
        // nothing
    }
}
