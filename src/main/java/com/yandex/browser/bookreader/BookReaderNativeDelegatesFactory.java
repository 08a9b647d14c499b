package com.yandex.browser.bookreader;

import com.yandex.browser.MainApplicationComponent;

/**
 * Holds the component that the book reader's native side takes its delegates from; the
 * application start sets it once.
 */
public final class BookReaderNativeDelegatesFactory {
    public static volatile MainApplicationComponent sProvider;
}
