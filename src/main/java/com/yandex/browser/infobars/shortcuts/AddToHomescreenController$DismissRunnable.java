package com.yandex.browser.infobars.shortcuts;

import J.N;

/**
 * The runnable that dismisses the add-to-homescreen mediator's view.
 * Moved out of the shared ZeroSerpPreloader$$ExternalSyntheticLambda0 (its kind 10), body unchanged.
 */
public final class AddToHomescreenController$DismissRunnable implements Runnable {
    public final AddToHomescreenController.Mediator mOwner;

    public AddToHomescreenController$DismissRunnable(AddToHomescreenController.Mediator owner) {
        mOwner = owner;
    }

    @Override
    public final void run() {
        // A native handle of 0 means there is nothing to call. The handle is read
        // again after the first native call and zeroed after MwQAZYNv, so that call
        // never runs twice on it. onViewDismissed always runs.
        AddToHomescreenController.Mediator mediator = (AddToHomescreenController.Mediator) mOwner;
        long nativeMediator = mediator.mNativeAddToHomescreenMediator;
        if (nativeMediator != 0) {
            N.MQa5VwR6(nativeMediator, "", 2);
            long currentNativeMediator = mediator.mNativeAddToHomescreenMediator;
            if (currentNativeMediator != 0) {
                N.MwQAZYNv(currentNativeMediator);
                mediator.mNativeAddToHomescreenMediator = 0L;
            }
        }
        mediator.onViewDismissed();
        return;
    }
}
