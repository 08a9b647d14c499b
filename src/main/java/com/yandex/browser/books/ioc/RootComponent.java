/*
 * Declares the root component that hands out one books repository and one book share controller,
 * reached statically through its companion instance.
 */
package com.yandex.browser.books.ioc;

import com.yandex.browser.books.data.BooksRepository;

public interface RootComponent {
    RootComponent$Companion Companion = RootComponent$Companion.$$INSTANCE;

    BooksRepository cacheBooksRepository();

    Yatagan$RootComponent$BookShareController cacheBookShareController();

    /** The Kotlin callers' way to the companion's component. */
    static RootComponent getInstance() {
        return RootComponent$Companion.getInstance();
    }
}
