/*
 * Wraps the "lib_books_preferences" SharedPreferences file, opened with mode 0 (MODE_PRIVATE), and
 * writes the opened book id under "opened_book_id".
 */
package com.yandex.browser.books.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class BooksPreferences {
    public final SharedPreferences preferences;

    public BooksPreferences(Context context) {
        preferences = context.getSharedPreferences("lib_books_preferences", 0);
    }

    public final void setOpenedBookId(Long id) {
        SharedPreferences.Editor editor = preferences.edit();
        // Long.MIN_VALUE stands for "no opened book"
        long value = Long.MIN_VALUE;
        if (id != null) {
            value = id.longValue();
        }
        editor.putLong("opened_book_id", value);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting a failed write.
        editor.apply();
    }
}
