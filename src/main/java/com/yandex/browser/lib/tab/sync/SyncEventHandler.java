/*
 * Callback interface that consumes one SyncEvent per call.
 */
package com.yandex.browser.lib.tab.sync;

public interface SyncEventHandler {
    void handleEvent(SyncEvent syncEvent);
}
