/*
 * Registers an observer on the book reader state dispatcher when constructed. Each time the
 * dispatcher reports an added book, the observer writes true under "book_was_added" in the promo
 * feature preferences. Nothing here clears the flag, so it stays true after the first book is
 * added.
 */
package com.yandex.browser.tabs.books.promo;

import android.content.SharedPreferences;

import com.yandex.browser.lib.promo.features.storage.PromoFeaturesPreferences;
import com.yandex.browser.tabs.books.BookReaderStateDispatcher;
import com.yandex.browser.tabs.books.BookReaderStateDispatcher$Observer;

/**
 * Запоминает в настройках промо, что книга была добавлена.
 */
public final class BookReaderPromoEnabledStatusImpl {
    public final PromoFeaturesPreferences promoFeaturesPreferences;

    public BookReaderPromoEnabledStatusImpl(BookReaderStateDispatcher bookReaderStateDispatcher, PromoFeaturesPreferences promoFeaturesPreferences) {
        this.promoFeaturesPreferences = promoFeaturesPreferences;
        // The anonymous observer reaches the preferences through the outer instance, so the field
        // has to be assigned first, as it is on the line above.
        bookReaderStateDispatcher.observers.addObserver(new BookReaderStateDispatcher$Observer() {
            @Override
            public final void onBookAdded() {
                SharedPreferences.Editor edit = BookReaderPromoEnabledStatusImpl.this.promoFeaturesPreferences.getPreferences().edit();
                edit.putBoolean("book_was_added", true);
                // apply() stores the value in memory at once and writes it to disk in the
                // background, so the observer callback does not wait on storage.
                edit.apply();
            }
        });
    }
}
