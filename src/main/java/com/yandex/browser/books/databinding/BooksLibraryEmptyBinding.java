/*
 * Binding that keeps a root ConstraintLayout and four TextViews. It has no inflate or bind method,
 * so instances come only from the constructor, which stores the arguments as given, and getRoot
 * returns that root.
 */
package com.yandex.browser.books.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BooksLibraryEmptyBinding implements ViewBinding {
    public final TextView emptyLibraryAddBookFromDeviceText;
    public final TextView emptyLibraryDetails;
    public final TextView emptyLibraryFindBooksText;
    public final TextView emptyLibraryHeader;
    public final ConstraintLayout rootView;

    public BooksLibraryEmptyBinding(ConstraintLayout rootView, FrameLayout emptyLibraryFrame, TextView emptyLibraryAddBookFromDeviceText, TextView emptyLibraryDetails, FrameLayout emptyLibraryFooterFrame, TextView emptyLibraryFindBooksText, TextView emptyLibraryHeader) {
        this.rootView = rootView;
        // No null checks are made, so each view reference is exactly what the caller passed.
        this.emptyLibraryAddBookFromDeviceText = emptyLibraryAddBookFromDeviceText;
        this.emptyLibraryDetails = emptyLibraryDetails;
        this.emptyLibraryFindBooksText = emptyLibraryFindBooksText;
        this.emptyLibraryHeader = emptyLibraryHeader;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
