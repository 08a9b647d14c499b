/*
 * Contract for a push service: register a receiver, unregister, and read the identifier.
 */
package com.yandex.browser.sync;

public interface PushServiceWrapper {
    String getRegistrationId();

    void register(PlatformPushIdReceiver platformPushIdReceiver);

    void unregister();
}
