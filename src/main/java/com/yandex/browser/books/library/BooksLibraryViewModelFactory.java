/*
 * A ViewModelProvider factory that serves either the library view model or the bottom bar player
 * view model. Which one create returns is fixed by the constructor used. bannerController holds a
 * PrfHmacJce for the library model or a BookVocalizer for the player, and create casts it back to
 * match. The requested modelClass is not consulted, so callers must use the factory instance that
 * builds the model they request.
 */
package com.yandex.browser.books.library;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.crypto.tink.subtle.PrfHmacJce;
import com.yandex.browser.books.data.BooksRepository;
import com.yandex.browser.books.tts.BookVocalizer;
import com.yandex.browser.books.tts.bbar.BottomBarPlayerViewModel;

import com.yandex.browser.books.lib.BooksDelegates;

public final class BooksLibraryViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    // 0 creates the library view model, 1 the bottom bar player view model
    public final int classId;
    /**
     * Typed as Object because its type depends on classId. The cast in create holds only while
     * each constructor stays paired with its classId.
     */
    public final Object bannerController;
    public final BooksRepository repository;
    public final BooksDelegates delegates;

    public BooksLibraryViewModelFactory(BooksRepository booksRepository, BooksDelegates delegates, PrfHmacJce bannerController) {
        super();
        this.classId = 0;
        this.repository = booksRepository;
        this.delegates = delegates;
        this.bannerController = bannerController;
    }

    /**
     * Stores the vocalizer in bannerController; the context argument is not kept.
     */
    public BooksLibraryViewModelFactory(Context context, BookVocalizer bookVocalizer, BooksRepository booksRepository, BooksDelegates delegates) {
        super();
        this.classId = 1;
        this.bannerController = bookVocalizer;
        this.repository = booksRepository;
        this.delegates = delegates;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (classId) {
            case 0:
                return new BooksLibraryViewModel(this.repository, this.delegates, (PrfHmacJce) this.bannerController);
            // Any classId other than 0 reaches this branch.
            default:
                return new BottomBarPlayerViewModel((BookVocalizer) this.bannerController, this.repository, this.delegates);
        }
    }
}
