/*
 * Gives the books code a ConfigInterface and a TextInterface, each created lazily from the context
 * on first use. setGlobalBook has the TextInterface load a book unless a book with the same id is
 * already loaded. storeBookVocalizationPosition saves a text position as a per-book string option.
 * The info calls around loading run only when Log.isEnabled is true.
 */
package com.yandex.browser.books.data.db;

import android.content.Context;

import androidx.pdf.util.ZoomUtilsApp;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.base.utils.SingleIteratorObserverList;

import kotlin.LazyKt;
import kotlin.Lazy;

import org.zenvovel.book.Book;
import org.zenvovel.config.ConfigInterface;
import org.zenvovel.config.StringOption;
import org.zenvovel.text.FixedPosition;
import org.zenvovel.text.TextInterface;

import com.yandex.browser.books.lib.BooksDelegates;

public final class FbreaderDatabase {
    public final SingleIteratorObserverList listeners;
    public final Lazy config$delegate;
    public final Context context;
    public final Lazy texts$delegate;
    public final BooksDelegates delegates;

    public FbreaderDatabase(Context context, BooksDelegates delegates) {
        this.context = context;
        this.delegates = delegates;
        listeners = new SingleIteratorObserverList();
        // Neither ConfigInterface.instance nor the TextInterface constructor runs until the first
        // getValue, so constructing this object does no config or text setup.
        config$delegate = LazyKt.lazy(() -> ConfigInterface.instance(context));
        texts$delegate = LazyKt.lazy(() -> new TextInterface(context));
    }

    public final StringOption bookVocalizationPosition(long id) {
        // One option per book id, under the "book-vocalization-position" group, with an empty
        // string as the default.
        return ((ConfigInterface) config$delegate.getValue()).stringOption("book-vocalization-position", String.valueOf(id), "");
    }

    public final void setGlobalBook(Book book) {
        Book currentBook = ((TextInterface) texts$delegate.getValue()).loadedBook();
        // Identity is by id alone, so passing a different Book object with the loaded book's id
        // keeps the loaded one and returns without calling setBookBlocking.
        if (currentBook != null && currentBook.getId() == book.getId()) {
            if (Log.isEnabled()) {
                ZoomUtilsApp.info(currentBook);
                ZoomUtilsApp.info(book);
            }
            return;
        }
        if (Log.isEnabled()) {
            ZoomUtilsApp.info(book);
        }
        ((TextInterface) texts$delegate.getValue()).setBookBlocking(book);
        if (Log.isEnabled()) {
            ZoomUtilsApp.info(book);
        }
    }

    public final void storeBookVocalizationPosition(long id, FixedPosition position) {
        StringOption option = bookVocalizationPosition(id);
        StringBuilder persisted = new StringBuilder();
        // Written as paragraph;element;char, so paragraph 12, element 3, char 7 is stored as
        // "12;3;7".
        persisted.append(position.getParagraphIndex());
        persisted.append(';');
        persisted.append(position.getElementIndex());
        persisted.append(';');
        persisted.append(position.getCharIndex());
        option.setValue(persisted.toString());
    }
}
