/*
 * Wraps a LibraryBannerBinding in SbpChooseBankBinding for the sheet layout, casting four of its
 * views once in the constructor. It keeps no back button, so callers of getBankChooseBackButton
 * must handle null when given this implementation.
 */
package com.yandex.payment.sdk.ui.payment.sbp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.yandex.browser.books.databinding.LibraryBannerBinding;

public final class SbpChooseBankBinding$Sheet implements SbpChooseBankBinding {
    public final LibraryBannerBinding binding;
    public final RecyclerView banksListRecyclerView;
    public final TextInputLayout searchInputLayout;
    public final TextView payText;
    public final TextView infoCard;

    /**
     * All four casts happen here, so a mismatched view type fails once, at construction, with
     * ClassCastException. After that, the getters only hand back the stored references.
     */
    public SbpChooseBankBinding$Sheet(LibraryBannerBinding binding) {
        this.binding = binding;
        banksListRecyclerView = (RecyclerView) binding.bannerClose;
        searchInputLayout = (TextInputLayout) binding.bannerRoot;
        payText = (TextView) binding.bannerHeader;
        infoCard = (TextView) binding.bannerBody;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is cast to LinearLayout before it is returned as a View, so a banner root of
        // another layout type throws ClassCastException.
        return (LinearLayout) binding.rootView;
    }

    // The sheet layout has no back button.
    @Nullable
    @Override
    public final ImageView getBankChooseBackButton() {
        return null;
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
