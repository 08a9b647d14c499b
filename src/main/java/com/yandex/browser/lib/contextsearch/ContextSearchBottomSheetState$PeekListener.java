package com.yandex.browser.lib.contextsearch;

/**
 * The runnable that publishes the throttled peek value.
 * Moved out of the shared ZeroSerpPreloader$$ExternalSyntheticLambda0 (its kind 18), body unchanged.
 */
public final class ContextSearchBottomSheetState$PeekListener implements Runnable {
    public final ContextSearchBottomSheetState mOwner;

    public ContextSearchBottomSheetState$PeekListener(ContextSearchBottomSheetState owner) {
        mOwner = owner;
    }

    @Override
    public final void run() {
        ContextSearchBottomSheetState contextSearchBottomSheetState = (ContextSearchBottomSheetState) mOwner;
        contextSearchBottomSheetState._peek.setValue(contextSearchBottomSheetState.throttledPeek.mValue);
        return;
    }
}
