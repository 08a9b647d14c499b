/*
 * Receives events via onEvent. By default it is not sticky and uses ThreadMode$Default.
 */
package com.yandex.browser.base.observer;

public interface Observer {
    default boolean isSticky() {
        return false;
    }

    void onEvent(Event event);

    default ThreadMode threadMode() {
        return ThreadMode$Default.INSTANCE;
    }
}
