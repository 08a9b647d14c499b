/*
 * Holds the SBP loading-state views: a progress bar, choose-bank and open-payment buttons, an info
 * card and a title, all cast from fields of a BooksLibraryBinding. Both constructors read the same
 * fields in the same way and differ only in classId. That value decides whether getRoot casts the
 * root to LinearLayout or to ConstraintLayout.
 */
package com.yandex.payment.sdk.ui.payment.sbp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.browser.books.databinding.BooksLibraryBinding;

public final class SbpLoadingBinding$Sheet implements ViewBinding {
    // Selects which of the merged binding variants this instance represents.
    public final int classId;
    public final ViewBinding binding;
    public final ProgressBar progressBar;
    public final TextView chooseBankButton;
    public final TextView openPaymentButton;
    public final TextView infoCard;
    public final TextView loadingTitle;

    /**
     * Variant 0, built by the fragment binding's two-argument constructor. The byte argument only
     * tells this overload apart from the one below, which takes the same binding type.
     */
    public SbpLoadingBinding$Sheet(BooksLibraryBinding binding, byte unused) {
        classId = 0;
        this.binding = binding;
        progressBar = (ProgressBar) binding.libraryRoot;
        chooseBankButton = (TextView) binding.booksLibraryRoot;
        openPaymentButton = (TextView) binding.topToolbarRootStub;
        infoCard = (TextView) binding.emptyLibraryStub;
        loadingTitle = (TextView) binding.readerBottomBarPlayer;
    }

    /**
     * Variant 1, built by the fragment binding's one-argument constructor. The view casts match
     * variant 0, but getRoot expects a ConstraintLayout root.
     */
    public SbpLoadingBinding$Sheet(BooksLibraryBinding binding) {
        classId = 1;
        this.binding = binding;
        progressBar = (ProgressBar) binding.libraryRoot;
        chooseBankButton = (TextView) binding.booksLibraryRoot;
        openPaymentButton = (TextView) binding.topToolbarRootStub;
        infoCard = (TextView) binding.emptyLibraryStub;
        loadingTitle = (TextView) binding.readerBottomBarPlayer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root cast is the only place the variants behave differently. A root of the wrong
        // layout type throws ClassCastException here, on each call, rather than at construction.
        switch (classId) {
            case 0:
                return (LinearLayout) ((BooksLibraryBinding) binding).rootView;
            default:
                return (ConstraintLayout) ((BooksLibraryBinding) binding).rootView;
        }
    }

    @NonNull
    public final TextView getChooseBankButton() {
        // Both branches return the same field, so classId does not change the result;
        // getOpenPaymentButton works the same way.
        switch (classId) {
            case 0:
                return chooseBankButton;
            default:
                return chooseBankButton;
        }
    }

    @NonNull
    public final TextView getOpenPaymentButton() {
        switch (classId) {
            case 0:
                return openPaymentButton;
            default:
                return openPaymentButton;
        }
    }
}
