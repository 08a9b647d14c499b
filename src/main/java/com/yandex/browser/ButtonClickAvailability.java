/*
 * Lets one click through, then ignores further clicks until a callback posted 300 ms later on the
 * creating thread's looper makes clicks available again.
 */
package com.yandex.browser;

import android.os.Handler;

public final class ButtonClickAvailability {
    public final Handler handler = new Handler();
    public boolean isClickAvailable = true;

    public final void handleClick() {
        if (!isClickAvailable) {
            return;
        }
        isClickAvailable = false;
        Runnable lambda = () -> isClickAvailable = true;
        handler.postDelayed(lambda, 300L);
    }
}
