package com.yandex.browser.utils;

/**
 * The opener's delayed check (kind 8 of the merged ExoDivPlayer lambda): posted 5 s after the
 * activity's creation and cancelled by any resume or pause, it pauses the session when no activity
 * is running by then.
 */
public final class ActivityCreateSessionOpenerCallback implements Runnable {
    private final ActivityCreateSessionOpener opener;

    public ActivityCreateSessionOpenerCallback(ActivityCreateSessionOpener opener) {
        this.opener = opener;
    }

    @Override
    public void run() {
        opener.maybeMoveToBackground();
    }
}
