package com.yandex.pay.core.widgets.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of ypay_item_cashback_plus_card_info built by {@link PlusCardPlusPointsView}. Moved out of
 * com.yandex.browser.books.databinding.BooksLibraryBinding (its kind 3), fields and getRoot's cast unchanged.
 */
public final class PlusCardPlusPointsView$Binding implements ViewBinding {
    public final Object booksLibraryRoot;
    public final Object emptyLibraryStub;
    public final Object libraryRoot;
    public final Object readerBottomBarPlayer;
    public final ViewGroup rootView;
    public final Object topToolbarRootStub;

    /**
     * Parameter order differs from the field order: libraryRoot comes last.
     */
    public PlusCardPlusPointsView$Binding(ViewGroup rootView, Object booksLibraryRoot, Object emptyLibraryStub, Object readerBottomBarPlayer, Object topToolbarRootStub, Object libraryRoot) {
        this.rootView = rootView;
        this.booksLibraryRoot = booksLibraryRoot;
        this.emptyLibraryStub = emptyLibraryStub;
        this.readerBottomBarPlayer = readerBottomBarPlayer;
        this.topToolbarRootStub = topToolbarRootStub;
        this.libraryRoot = libraryRoot;
    }

    @Override
    public final View getRoot() {
        // A root whose type does not match throws ClassCastException.
        return (PlusCardPlusPointsView) (ViewGroup) rootView;
    }
}
