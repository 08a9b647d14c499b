/*
 * Shows an infobar for a book with a single primary button, taking its icon and message from the
 * supplied layout. The listener gets onDismissed(true) when the button is pressed and
 * onDismissed(false) when the infobar is dismissed any other way. Text is built from the book's
 * title and author, falling back to the file name.
 */
package com.yandex.browser.tabs.books.infobar;

import android.content.Context;

import com.yandex.browser.books.lib.BooksLib;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import org.chromium.components.infobars.IInfoBarLayout;
import org.chromium.components.infobars.InfoBar;

public final class BookReaderInfobar extends InfoBar {
    public final BooksLib.BookInfo bookInfo;
    public final BookReaderInfoBarLayout layout;
    public final BookReaderInfobarController$$ExternalSyntheticLambda0 listener;

    public BookReaderInfobar(BooksLib.BookInfo bookInfo, BookReaderInfoBarLayout layout, BookReaderInfobarController$$ExternalSyntheticLambda0 listener) {
        // The icon comes from the layout before the fields are assigned, so the layout must be
        // non-null.
        super(null, 0, layout.getIcon());
        this.bookInfo = bookInfo;
        this.layout = layout;
        this.listener = listener;
    }

    @Override // org.chromium.components.infobars.InfoBar
    public final void createContent(IInfoBarLayout iInfoBarLayout) {
        // Adds only the primary button; the secondary button text is null.
        iInfoBarLayout.addButtons(iInfoBarLayout.asView().getContext().getString(R.string.bro_book_reader_infobar_button_text), null);
    }

    @Override // org.chromium.components.infobars.InfoBar
    public final void dismissJavaOnlyInfoBar() {
        // The listener hears about the dismissal before the base class removes the infobar.
        this.listener.onDismissed(false);
        super.dismissJavaOnlyInfoBar();
    }

    /**
     * If title or author is empty, the file name is used; otherwise both are joined by an em dash.
     * For example, title "Dune" and author "Herbert" give "Dune — Herbert", while an empty author
     * gives the file name.
     */
    public final String getBookName() {
        BooksLib.BookInfo booksLib$BookInfo = this.bookInfo;
        int authorEmpty = 1;
        int titleEmpty = booksLib$BookInfo.title.length() == 0 ? 1 : 0;
        if (booksLib$BookInfo.author.length() != 0) {
            authorEmpty = 0;
        }
        if (titleEmpty != 0 || authorEmpty != 0) {
            return booksLib$BookInfo.fileName;
        }
        return booksLib$BookInfo.title + " \u2014 " + booksLib$BookInfo.author;
    }

    @Override // org.chromium.components.infobars.InfoBar
    public final int getInfoBarIdentifier() {
        return 8224;
    }

    @Override // org.chromium.components.infobars.InfoBar
    public final CharSequence getInfoText(Context context) {
        // Extra info text appears only when the infobar redesign flag allows it; otherwise null is
        // returned and no extra text is shown.
        if (Features.NEUROBROWSER_POPUP_DESIGN.allowInfoBarsRedesign()) {
            return getBookName();
        }
        return null;
    }

    @Override // org.chromium.components.infobars.InfoBar
    public final CharSequence getMessageText(Context context) {
        return this.layout.getText(context, getBookName());
    }

    @Override // org.chromium.components.infobars.InfoBar
    public final String getPrimaryButtonText(Context context) {
        return context.getString(R.string.bro_book_reader_infobar_button_text);
    }

    @Override // org.chromium.components.infobars.InfoBar
    public final void onButtonClicked(boolean z) {
        this.listener.onDismissed(true);
        // This calls the base dismiss, not this class's override, so the listener is not told
        // onDismissed(false) right after onDismissed(true).
        super.dismissJavaOnlyInfoBar();
    }

    @Override // org.chromium.components.infobars.InfoBar
    public final boolean requiresMatchParentWidth() {
        return true;
    }
}
