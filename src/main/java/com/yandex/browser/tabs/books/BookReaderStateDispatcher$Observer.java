/*
 * Callbacks for book reader events. Every method has an empty default, so an observer overrides
 * only the events it needs.
 */
package com.yandex.browser.tabs.books;

public interface BookReaderStateDispatcher$Observer {
    default void onBookAdded() {}

    default void onReaderClosed() {}

    default void onReaderInFullscreen(boolean fullscreen) {}

    default void onReaderIsShown() {}

    default void onReaderWasShown() {}
}
