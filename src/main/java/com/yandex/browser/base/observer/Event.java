package com.yandex.browser.base.observer;

public interface Event {
    // Initializes the companion object together with this interface.
    boolean COMPANION_INITIALIZED = initCompanion();

    static boolean initCompanion() {
        int clinit = Event$Companion.$r8$clinit;
        return true;
    }

    /**
     * An event is not sticky unless its implementation overrides this.
     */
    default boolean isSticky() {
        return false;
    }
}
