/*
 * Holds the delegate that gathers bottom-sheet context, plus a public mutable field where a
 * callback can be stored.
 */
package com.yandex.browser.contextsearch;

import com.yandex.browser.books.data.db.BookDao_Impl$$ExternalSyntheticLambda4;

public final class BottomSheetDataCollector {
    public final CollectorDelegate delegate;
    public BookDao_Impl$$ExternalSyntheticLambda4 storedCallback;

    public BottomSheetDataCollector(CollectorDelegate delegate) {
        this.delegate = delegate;
    }
}
