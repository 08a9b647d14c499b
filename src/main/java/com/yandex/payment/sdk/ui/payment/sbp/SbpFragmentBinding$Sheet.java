/*
 * Top-level binding for the SBP fragment, which builds a child binding for each state from views
 * of one BooksLibraryBinding. Both constructors fill the same five slot fields, but with different
 * types. Variant 0 keeps each child in its named field; variant 1 shifts them one slot along and
 * puts a HeaderView first. For this reason the getters switch on classId to find the right slot.
 * Reading the fields directly in variant 1 gives another state's binding.
 */
package com.yandex.payment.sdk.ui.payment.sbp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.browser.books.databinding.BooksLibraryBinding;
import com.yandex.browser.books.databinding.LibraryBannerBinding;
import com.yandex.browser.books.databinding.RecentBookBinding;
import com.yandex.pay.base.databinding.YpayItemCashbackBottomTextBinding;
import com.yandex.payment.sdk.ui.view.HeaderView;

/**
 * A view binding for the SBP fragment. Variant 0 wraps the sheet layout with its
 * error, loading, choose-bank and empty-loading containers; variant 1 wraps the
 * full-screen layout, whose field slots hold different child bindings.
 */
public final class SbpFragmentBinding$Sheet implements ViewBinding {
    /**
     * Set to 0 by the two-argument constructor and to 1 by the one-argument constructor; every
     * getter branches on it.
     */
    public final int classId;
    public final ViewBinding binding;
    /**
     * Typed Object because variant 1 stores a HeaderView here instead of an error binding.
     */
    public final Object errorContainer;
    public final ViewBinding loadingContainer;
    public final ViewBinding chooseBankContainer;
    public final ViewBinding emptyLoadingContainer;
    /**
     * Typed Object because variant 0 stores an ImageView here and variant 1 stores an
     * SbpEmptyLoadingBinding$Sheet.
     */
    public final Object closeButton;

    /**
     * The byte argument only tells this overload apart from the one-argument constructor, which
     * takes the same binding type.
     */
    public SbpFragmentBinding$Sheet(BooksLibraryBinding binding, byte unused) {
        classId = 0;
        this.binding = binding;
        errorContainer = new SbpErrorBinding$Sheet((BooksLibraryBinding) binding.topToolbarRootStub);
        loadingContainer = new SbpLoadingBinding$Sheet((BooksLibraryBinding) binding.libraryRoot, (byte) 0);
        chooseBankContainer = new SbpChooseBankBinding$Sheet((LibraryBannerBinding) binding.booksLibraryRoot);
        emptyLoadingContainer = new SbpEmptyLoadingBinding$Sheet((YpayItemCashbackBottomTextBinding) binding.readerBottomBarPlayer,
                0);
        closeButton = (ImageView) binding.emptyLibraryStub;
    }

    public SbpFragmentBinding$Sheet(BooksLibraryBinding binding) {
        classId = 1;
        this.binding = binding;
        errorContainer = (HeaderView) binding.topToolbarRootStub;
        // For example, in variant 1, getErrorContainer reads loadingContainer, which holds this
        // error binding, and getLoadingContainer reads chooseBankContainer.
        loadingContainer = new SbpErrorBinding$Sheet((RecentBookBinding) binding.readerBottomBarPlayer);
        chooseBankContainer = new SbpLoadingBinding$Sheet((BooksLibraryBinding) binding.libraryRoot);
        emptyLoadingContainer = new SbpChooseBankBinding$FullScreen((BooksLibraryBinding) binding.booksLibraryRoot);
        // Here closeButton holds a binding, not a view, and it is given classId 1; that binding's
        // getRoot returns the same root either way.
        closeButton = new SbpEmptyLoadingBinding$Sheet((YpayItemCashbackBottomTextBinding) binding.emptyLibraryStub, 1);
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Both branches return the same root cast to LinearLayout, so either variant throws
        // ClassCastException if its root is another layout type.
        switch (classId) {
            case 0:
                return (LinearLayout) ((BooksLibraryBinding) binding).rootView;
            default:
                return (LinearLayout) ((BooksLibraryBinding) binding).rootView;
        }
    }

    @NonNull
    public final SbpErrorBinding$Sheet getErrorContainer() {
        switch (classId) {
            case 0:
                // These casts hold because the constructor that set classId also filled the slot
                // read for that value.
                return (SbpErrorBinding$Sheet) errorContainer;
            default:
                return (SbpErrorBinding$Sheet) loadingContainer;
        }
    }

    @NonNull
    public final SbpLoadingBinding$Sheet getLoadingContainer() {
        switch (classId) {
            case 0:
                return (SbpLoadingBinding$Sheet) loadingContainer;
            default:
                return (SbpLoadingBinding$Sheet) chooseBankContainer;
        }
    }

    @NonNull
    public final SbpChooseBankBinding getChooseBankContainer() {
        // Returns the interface type so callers can treat both layouts alike; only the full-screen
        // binding backs getBankChooseBackButton with a view.
        switch (classId) {
            case 0:
                return (SbpChooseBankBinding$Sheet) chooseBankContainer;
            default:
                return (SbpChooseBankBinding$FullScreen) emptyLoadingContainer;
        }
    }
}
