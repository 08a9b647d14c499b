/*
 * Supplies an infobar's icon resource and its message text built from a book name.
 */
package com.yandex.browser.tabs.books.infobar;

import android.content.Context;

public interface BookReaderInfoBarLayout {
    int getIcon();

    CharSequence getText(Context context, String bookName);
}
