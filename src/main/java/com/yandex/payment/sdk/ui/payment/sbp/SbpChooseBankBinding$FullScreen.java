/*
 * Wraps a BooksLibraryBinding in the SbpChooseBankBinding interface, so callers can reach the bank
 * list, search field, pay text, info card and back button without knowing which binding holds
 * them. The constructor casts each view once and stores it, and each getter returns the stored
 * reference.
 */
package com.yandex.payment.sdk.ui.payment.sbp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.yandex.browser.books.databinding.BooksLibraryBinding;

public final class SbpChooseBankBinding$FullScreen implements SbpChooseBankBinding {
    public final BooksLibraryBinding binding;
    public final RecyclerView banksListRecyclerView;
    public final TextInputLayout searchInputLayout;
    public final TextView payText;
    public final TextView infoCard;
    public final ImageView bankChooseBackButton;

    /**
     * Every cast runs here, so a view of the wrong type throws ClassCastException when the object
     * is built, not on the first getter call.
     */
    public SbpChooseBankBinding$FullScreen(BooksLibraryBinding binding) {
        this.binding = binding;
        banksListRecyclerView = (RecyclerView) binding.emptyLibraryStub;
        searchInputLayout = (TextInputLayout) binding.libraryRoot;
        payText = (TextView) binding.topToolbarRootStub;
        infoCard = (TextView) binding.readerBottomBarPlayer;
        bankChooseBackButton = (ImageView) binding.booksLibraryRoot;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is cast to ConstraintLayout and then returned as a plain View, so a root of any
        // other type throws ClassCastException on every call.
        return (ConstraintLayout) binding.rootView;
    }

    @Nullable
    @Override
    public final ImageView getBankChooseBackButton() {
        // Unlike the sheet variant, this returns the ImageView cast from booksLibraryRoot.
        return bankChooseBackButton;
    }

    @NonNull
    @Override
    public final TextInputLayout getSearchInputLayout() {
        return searchInputLayout;
    }

    @NonNull
    @Override
    public final TextView getInfoCard() {
        return infoCard;
    }

    @NonNull
    @Override
    public final RecyclerView getBanksListRecyclerView() {
        return banksListRecyclerView;
    }

    @NonNull
    @Override
    public final TextView getPayText() {
        return payText;
    }
}
