/*
 * Reports whether the context-search bottom sheet is visible by combining the view's own
 * visibility with the sheet behavior's state. Both checks require a prepared view first, so they
 * return false before the view exists instead of touching it.
 */
package com.yandex.browser.lib.contextsearch.bottomsheet;

import android.view.View;

import com.yandex.browser.lib.contextsearch.ContextSearchViewProvider;

public final class BottomSheetVisibilityProvider {

    public final ContextSearchViewProvider viewProvider;

    public BottomSheetVisibilityProvider(ContextSearchViewProvider viewProvider) {
        this.viewProvider = viewProvider;
    }

    public boolean isVisible() {
        // A prepared view that is VISIBLE still counts as not visible while its sheet is hidden or
        // settling.
        return viewProvider.isViewPrepared()
                && viewProvider.getView().getVisibility() == View.VISIBLE
                && isVisibleByState$lib_context_search();
    }

    /**
     * Checks only state of BottomSheetBehavior: neither hidden (5) nor settling (2)
     */
    public boolean isVisibleByState$lib_context_search() {
        return viewProvider.isViewPrepared()
                && viewProvider.getSheetContainerBehavior().getState() != 5
                && viewProvider.getSheetContainerBehavior().getState() != 2;
    }
}
