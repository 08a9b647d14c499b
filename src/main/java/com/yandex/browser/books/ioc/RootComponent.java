package com.yandex.browser.books.ioc;

/**
 * Its Companion keeps the app context, the delegates and the lazily built component.
 */
public interface RootComponent {
    RootComponent$Companion Companion = RootComponent$Companion.$$INSTANCE;

    /** The Kotlin callers' way to the companion's component. */
    static RootComponent getInstance() {
        return RootComponent$Companion.getInstance();
    }
}
