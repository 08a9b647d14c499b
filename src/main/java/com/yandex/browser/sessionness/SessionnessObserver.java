/*
 * Callback that SessionnessObservable invokes on each observer when a sessionness event fires.
 */
package com.yandex.browser.sessionness;

public interface SessionnessObserver {
    void onSessionness();
}
