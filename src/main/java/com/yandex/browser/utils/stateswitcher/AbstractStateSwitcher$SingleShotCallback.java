/*
 * Runnable whose first run sets mNotified; later runs change nothing.
 */
package com.yandex.browser.utils.stateswitcher;

public final class AbstractStateSwitcher$SingleShotCallback implements Runnable {
    public boolean mNotified;

    @Override
    public void run() {
        if (!mNotified) {
            mNotified = true;
        }
    }
}
