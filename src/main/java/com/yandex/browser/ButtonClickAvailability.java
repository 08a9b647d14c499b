/*
 * Debounces clicks: handleClick returns at once while isClickAvailable is false; otherwise it
 * clears the flag and posts a task holding this object on the handler 300 ms later.
 */
package com.yandex.browser;

import android.os.Handler;

import com.yandex.browser.about.LogoAnimator$$ExternalSyntheticLambda0;

public final class ButtonClickAvailability {
    /**
     * new Handler() binds to the Looper of the thread that creates this object, so construction
     * needs a thread with a Looper.
     */
    public final Handler handler = new Handler();
    public boolean isClickAvailable = true;

    public final void handleClick() {
        if (!isClickAvailable) {
            return;
        }
        isClickAvailable = false;
        LogoAnimator$$ExternalSyntheticLambda0 lambda = new LogoAnimator$$ExternalSyntheticLambda0(this, 1);
        handler.postDelayed(lambda, 300L);
    }
}
