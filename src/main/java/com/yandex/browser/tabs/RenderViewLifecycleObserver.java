/*
 * Implementers must supply onDestroy; onAfterDestroy does nothing by default.
 */
package com.yandex.browser.tabs;

public interface RenderViewLifecycleObserver {
    default void onAfterDestroy() {
    }

    void onDestroy();
}
