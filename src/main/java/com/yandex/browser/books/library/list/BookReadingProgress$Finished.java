package com.yandex.browser.books.library.list;

import androidx.room.Room;

public final class BookReadingProgress$Finished extends Room {
    /**
     * Single shared instance; with no state, default identity equality is enough.
     */
    public static final BookReadingProgress$Finished INSTANCE = new BookReadingProgress$Finished();
}
