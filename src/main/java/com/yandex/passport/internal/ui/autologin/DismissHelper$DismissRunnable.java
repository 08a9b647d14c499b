package com.yandex.passport.internal.ui.autologin;

/**
 * The dismissal DismissHelper posts for the rest of its duration (its kind 12 of the merged
 * okhttp3 TaskRunner$runnable$1, a class in no file): runs the helper's onDismiss.
 */
public final class DismissHelper$DismissRunnable implements Runnable {
    public final DismissHelper helper;

    public DismissHelper$DismissRunnable(DismissHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.onDismiss.invoke();
    }
}
