package com.yandex.browser.fullscreen;

/**
 * The runnable that re-applies the last system UI visibility.
 * Moved out of the shared ZeroSerpPreloader$$ExternalSyntheticLambda0 (its kind 4), body unchanged.
 */
public final class SystemUiVisibilityHelper$ApplyVisibilityRunnable implements Runnable {
    public final SystemUiVisibilityHelper mOwner;

    public SystemUiVisibilityHelper$ApplyVisibilityRunnable(SystemUiVisibilityHelper owner) {
        mOwner = owner;
    }

    @Override
    public final void run() {
        ((SystemUiVisibilityHelper) mOwner).applyLastSystemUiVisibility();
        return;
    }
}
