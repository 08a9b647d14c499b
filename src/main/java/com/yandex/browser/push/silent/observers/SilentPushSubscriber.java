/*
 * Implemented by subscribers whose init registers push observers, as both refreshers do.
 */
package com.yandex.browser.push.silent.observers;

public interface SilentPushSubscriber {

    void init();
}
