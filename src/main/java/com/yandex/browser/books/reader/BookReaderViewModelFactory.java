/*
 * Builds a BookReaderViewModel from seven dependencies supplied once at construction. Each create
 * call hands those same references to a new view model in the constructor's parameter order,
 * whatever class is asked for.
 */
package com.yandex.browser.books.reader;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.books.data.BooksRepository;
import com.yandex.browser.books.data.db.FbreaderDatabase;
import com.yandex.browser.books.data.preferences.BooksPreferences;
import com.yandex.browser.books.tts.BookVocalizer;

import com.yandex.browser.books.lib.BooksDelegates;

public final class BookReaderViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final FbreaderDatabase fbreaderDb;
    public final AssertionDialog darkModeState;
    public final BookVocalizer vocalizer;
    public final BooksDelegates delegates;
    public final BookReaderFragment$VocalizationPromoConditions conditions;
    public final BooksRepository repository;
    public final BooksPreferences preferences;

    /**
     * Stores each argument as given. The parameter order matches the view model's constructor, not
     * the field declarations.
     */
    public BookReaderViewModelFactory(
        BooksRepository repository, AssertionDialog darkModeState, BooksPreferences preferences, BooksDelegates delegates, BookReaderFragment$VocalizationPromoConditions conditions, FbreaderDatabase fbreaderDb, BookVocalizer vocalizer
    ) {
        this.repository = repository;
        this.darkModeState = darkModeState;
        this.preferences = preferences;
        this.delegates = delegates;
        this.conditions = conditions;
        this.fbreaderDb = fbreaderDb;
        this.vocalizer = vocalizer;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not consulted, so this factory fits only requests for BookReaderViewModel.
        // The unchecked cast is what lets the fixed type satisfy the generic return.
        return (T) new BookReaderViewModel(repository, darkModeState, preferences, delegates, conditions, fbreaderDb, vocalizer);
    }
}
