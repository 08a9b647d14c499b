/*
 * Event type whose isSticky defaults to false; COMPANION_INITIALIZED is set to true by
 * initCompanion.
 */
package com.yandex.browser.base.observer;

public interface Event {
    boolean COMPANION_INITIALIZED = initCompanion();

    static boolean initCompanion() {
        return true;
    }

    default boolean isSticky() {
        return false;
    }
}
