/*
 * Callback with a single onDestroy hook; AliceRecognizerBase uses it to remove its permission
 * listeners.
 */
package com.yandex.alice.engine;

public interface AliceEngineLifecycleListener {
    void onDestroy();
}
