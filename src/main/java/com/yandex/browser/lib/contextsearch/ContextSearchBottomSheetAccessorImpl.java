/*
 * Implements the accessor by forwarding hide and show to the ContextSearchBottomSheetController
 * taken from the Lazy on each call. hideForced is hide with reason OTHER, reset only runs its
 * callback, and revealIfHidden does nothing.
 */
package com.yandex.browser.lib.contextsearch;

import kotlin.jvm.functions.Function0;

import com.yandex.yatagan.Lazy;

public final class ContextSearchBottomSheetAccessorImpl implements ContextSearchBottomSheetAccessor {
    /**
     * Cast to ContextSearchBottomSheetController at each use.
     */
    public final Lazy controller;

    public ContextSearchBottomSheetAccessorImpl(Lazy controller) {
        this.controller = controller;
    }

    @Override
    public final void hide(BottomSheetStateChangeReason bottomSheetStateChangeReason) {
        ((ContextSearchBottomSheetController) controller.get()).hide(bottomSheetStateChangeReason);
    }

    @Override
    public final void hideForced() {
        hide(CommonBottomSheetStateChangeReason.OTHER);
    }

    @Override
    public final void reset(Function0 onHidden) {
        // The callback runs at once, and the sheet's state is not touched.
        onHidden.invoke();
    }

    @Override
    public final void revealIfHidden() {
    }

    @Override
    public final void show() {
        ((ContextSearchBottomSheetController) controller.get()).show();
    }
}
