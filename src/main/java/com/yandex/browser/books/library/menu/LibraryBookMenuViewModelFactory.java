/*
 * Builds a LibraryBookMenuViewModel from five dependencies handed in once at construction. Every
 * create call passes the same stored references into a new view model, whatever class is asked
 * for.
 */
package com.yandex.browser.books.library.menu;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.browser.books.ioc.Yatagan$RootComponent$BookShareController;
import com.yandex.browser.books.data.BooksRepository;
import com.yandex.browser.books.tts.BookVocalizer;
import com.yandex.browser.cache.CacheRequestsQueue;

import com.yandex.browser.books.lib.BooksDelegates;

public final class LibraryBookMenuViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final CacheRequestsQueue dispatchers;
    public final BooksRepository repository;
    public final Yatagan$RootComponent$BookShareController shareController;
    public final BooksDelegates delegates;
    public final BookVocalizer vocalizer;

    /**
     * Stores each argument as given. The parameter order here matches the view model's
     * constructor, not the field declaration order.
     */
    public LibraryBookMenuViewModelFactory(
        BooksRepository repository, Yatagan$RootComponent$BookShareController shareController, BooksDelegates delegates, BookVocalizer vocalizer, CacheRequestsQueue dispatchers
    ) {
        this.repository = repository;
        this.shareController = shareController;
        this.delegates = delegates;
        this.vocalizer = vocalizer;
        this.dispatchers = dispatchers;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is never consulted, so this factory fits only requests for
        // LibraryBookMenuViewModel. The unchecked cast to T is what lets one fixed type satisfy
        // the generic signature.
        return (T) new LibraryBookMenuViewModel(repository, shareController, delegates, vocalizer, dispatchers);
    }
}
