package com.yandex.alice.engine;

/**
 * Notified when the engine is destroyed, so listeners can drop what they registered with it, and
 * when it is paused or resumed (listeners that don't follow these two ignore them).
 */
public interface AliceEngineLifecycleListener {
    void onDestroy();

    default void onPause() {
    }

    default void onResume() {
    }
}
