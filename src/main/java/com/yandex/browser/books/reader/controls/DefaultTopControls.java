/*
 * Builds the reader's top-bar view binding from an already inflated root view by looking up each
 * required child by ID in a fixed order. When all eight children are found, it creates a
 * ReaderTopControlsBinding, keeps the root, back button and books button in public fields, and
 * sets hasBooksButton. The first child that is missing stops the lookup, and its resource name is
 * passed to ErrorReporter.fail. ReaderControlsUi later reads backButton, booksButton and
 * hasBooksButton to attach click listeners.
 */
package com.yandex.browser.books.reader.controls;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.browser.books.databinding.ReaderTopControlsBinding;
import com.yandex.browser.books.library.list.BooksPreviewLoader;
import com.yandex.util.Icons;
import com.yandex.yazeka.R;

import yads.ErrorReporter;

public final class DefaultTopControls {
    public final ReaderTopControlsBinding views;

    public final ConstraintLayout root;
    public final ImageButton backButton;
    /**
     * True whenever the constructor returns; ReaderControlsUi checks it before wiring booksButton.
     */
    public final boolean hasBooksButton;
    public final Button booksButton;
    public final BooksPreviewLoader previewLoader;
    public boolean bookInfoSet;

    public DefaultTopControls(
            View rootView,
            BooksPreviewLoader previewLoader) {
        this.previewLoader = previewLoader;

        // i always holds the ID being looked up, so when the chain falls through it names the
        // missing view; if book_cover is absent, i is R.id.book_cover.
        int i = R.id.back_button;
        // Each lookup sits inside the previous null check, so the order is back button, author,
        // author placeholder, cover, cover image, title, title placeholder, books button.
        ImageButton backButton = (ImageButton) Icons.findChildViewById(i, rootView);
        if (backButton != null) {
            i = R.id.book_author;
            TextView bookAuthor = (TextView) Icons.findChildViewById(i, rootView);
            if (bookAuthor != null) {
                i = R.id.book_author_loading;
                View bookAuthorLoading = Icons.findChildViewById(i, rootView);
                if (bookAuthorLoading != null) {
                    i = R.id.book_cover;
                    CardView bookCover = (CardView) Icons.findChildViewById(i, rootView);
                    if (bookCover != null) {
                        i = R.id.book_cover_image;
                        ImageView bookCoverImage = (ImageView) Icons.findChildViewById(i, rootView);
                        if (bookCoverImage != null) {
                            i = R.id.book_title;
                            TextView bookTitle = (TextView) Icons.findChildViewById(i, rootView);
                            if (bookTitle != null) {
                                i = R.id.book_title_loading;
                                View bookTitleLoading = Icons.findChildViewById(i, rootView);
                                if (bookTitleLoading != null) {
                                    i = R.id.books_button;
                                    Button booksButton = (Button) Icons.findChildViewById(i, rootView);
                                    if (booksButton != null) {
                                        // Reached only when all eight lookups succeed; the cast
                                        // throws ClassCastException if rootView is not a
                                        // ConstraintLayout.
                                        views = new ReaderTopControlsBinding(
                                                (ConstraintLayout) rootView, backButton,
                                                bookAuthor, bookAuthorLoading, bookCover,
                                                bookCoverImage, bookTitle, bookTitleLoading,
                                                booksButton);
                                        root = (ConstraintLayout) rootView;
                                        this.backButton = backButton;
                                        hasBooksButton = true;
                                        this.booksButton = booksButton;
                                        // The final fields are assigned only on this path, which
                                        // compiles because the failure path ends in a throw.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable name for the message; it throws
        // Resources.NotFoundException for an unknown ID.
        String missingId = rootView.getResources().getResourceName(i);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        // fail() always throws; this is never reached.
        throw null;
    }
}
