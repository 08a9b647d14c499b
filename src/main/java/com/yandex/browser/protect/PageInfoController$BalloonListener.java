/*
 * Callbacks for balloon visibility; BalloonLifecycleListener.onDismiss calls onBalloonHidden on
 * each registered listener.
 */
package com.yandex.browser.protect;

public interface PageInfoController$BalloonListener {
    void onBalloonHidden();

    void onBalloonShown();
}
