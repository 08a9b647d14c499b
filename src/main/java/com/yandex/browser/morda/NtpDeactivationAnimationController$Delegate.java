/*
 * Callback through which the deactivation animation controller reports that its animation has
 * ended.
 */
package com.yandex.browser.morda;

public interface NtpDeactivationAnimationController$Delegate {
    void onAnimationFinished();
}
