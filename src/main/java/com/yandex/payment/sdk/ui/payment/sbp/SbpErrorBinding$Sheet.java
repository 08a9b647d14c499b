/*
 * Holds the SBP error-state views: a retry button, a choose-bank button, an image, a title and a
 * description. Each constructor takes a different binding type and records it in classId. getRoot
 * switches on classId to cast the stored binding back to that type.
 */
package com.yandex.payment.sdk.ui.payment.sbp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.browser.books.databinding.BooksLibraryBinding;
import com.yandex.browser.books.databinding.RecentBookBinding;

public final class SbpErrorBinding$Sheet implements ViewBinding {
    // Selects which of the merged binding variants this instance represents.
    public final int classId;
    public final ViewBinding binding;
    public final TextView errorRetryOpenBankButton;
    public final TextView errorChooseBankButton;
    public final ImageView errorImageView;
    public final TextView errorTitle;
    public final TextView errorDescription;

    /**
     * Variant 1 reads RecentBookBinding fields directly, without casts, and getRoot later returns
     * that binding's root uncast.
     */
    public SbpErrorBinding$Sheet(RecentBookBinding binding) {
        classId = 1;
        this.binding = binding;
        errorRetryOpenBankButton = binding.previewTitle;
        errorChooseBankButton = binding.author;
        errorImageView = binding.preview;
        errorTitle = binding.title;
        errorDescription = binding.previewAuthor;
    }

    /**
     * Variant 0 casts each BooksLibraryBinding field, so a view of the wrong type fails here with
     * ClassCastException.
     */
    public SbpErrorBinding$Sheet(BooksLibraryBinding binding) {
        classId = 0;
        this.binding = binding;
        errorRetryOpenBankButton = (TextView) binding.topToolbarRootStub;
        errorChooseBankButton = (TextView) binding.booksLibraryRoot;
        errorImageView = (ImageView) binding.readerBottomBarPlayer;
        errorTitle = (TextView) binding.libraryRoot;
        errorDescription = (TextView) binding.emptyLibraryStub;
    }

    @NonNull
    @Override
    public final View getRoot() {
        switch (classId) {
            case 0:
                // classId is final and is set only by the constructor that stored the binding, so
                // this cast matches the stored type. The root is then also cast to LinearLayout.
                return (LinearLayout) ((BooksLibraryBinding) binding).rootView;
            default:
                return ((RecentBookBinding) binding).rootView;
        }
    }

    @NonNull
    public final ImageView getErrorImageView() {
        // Both branches return the same field, so classId has no effect here.
        switch (classId) {
            case 0:
                return errorImageView;
            default:
                return errorImageView;
        }
    }
}
