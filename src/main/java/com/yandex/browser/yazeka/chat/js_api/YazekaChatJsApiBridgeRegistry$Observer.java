/*
 * Callback for bridge events; only registration must be implemented, unregistration defaults to
 * nothing.
 */
package com.yandex.browser.yazeka.chat.js_api;

public interface YazekaChatJsApiBridgeRegistry$Observer {
    void onBridgeRegistered(YazekaChatJsApiBridge yazekaChatJsApiBridge);

    default void onBridgeUnregistered(YazekaChatJsApiBridge yazekaChatJsApiBridge) {}
}
