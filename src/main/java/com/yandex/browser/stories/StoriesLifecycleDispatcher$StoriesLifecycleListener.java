/*
 * Lifecycle callbacks, each doing nothing unless a listener overrides it.
 */
package com.yandex.browser.stories;

public interface StoriesLifecycleDispatcher$StoriesLifecycleListener {
    default void onPause() {
    }

    default void onDestroy() {
    }

    default void onResume() {
    }
}
