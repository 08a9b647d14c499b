/*
 * Holds typed references to the views of one layout so callers avoid repeated lookups. bind takes
 * an already inflated root, casts it to ConstraintLayout and resolves each child by id through
 * ViewCompat.requireViewById. It then passes all of them to the constructor, whose public final
 * fields never change afterwards. getRoot returns that same root object.
 */
package com.yandex.pay.bolt.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.presentation.views.contact.ContactEditText;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentBankSelectionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * After bind, each child field is non-null, because requireViewById throws rather than
     * returning null.
     */
    public final BackButtonView ypayBankSelectionButtonBack;
    public final ConstraintLayout ypayBankSelectionContainerBanks;
    public final ConstraintLayout ypayBankSelectionContainerError;
    public final ContactEditText ypayBankSelectionEditSearching;
    public final RecyclerView ypayBankSelectionRecyclerBanks;
    public final MainButton ypayBankSelectionReloadButton;

    /**
     * Takes the views in the same order that bind resolves them. Calling it directly skips the id
     * checks, so nulls would be stored as given.
     */
    public YpayFragmentBankSelectionBinding(ConstraintLayout rootView, BackButtonView ypayBankSelectionButtonBack, ConstraintLayout ypayBankSelectionContainerBanks, ConstraintLayout ypayBankSelectionContainerError, ContactEditText ypayBankSelectionEditSearching, RecyclerView ypayBankSelectionRecyclerBanks, MainButton ypayBankSelectionReloadButton) {
        this.rootView = rootView;
        this.ypayBankSelectionButtonBack = ypayBankSelectionButtonBack;
        this.ypayBankSelectionContainerBanks = ypayBankSelectionContainerBanks;
        this.ypayBankSelectionContainerError = ypayBankSelectionContainerError;
        this.ypayBankSelectionEditSearching = ypayBankSelectionEditSearching;
        this.ypayBankSelectionRecyclerBanks = ypayBankSelectionRecyclerBanks;
        this.ypayBankSelectionReloadButton = ypayBankSelectionReloadButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentBankSelectionBinding bind(View view) {
        // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
        // Each child's type is inferred from the constructor parameter, so a view of the wrong
        // class under a matching id also fails with ClassCastException.
        return new YpayFragmentBankSelectionBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayBankSelectionButtonBack),
                ViewCompat.requireViewById(view, R.id.ypayBankSelectionContainerBanks),
                ViewCompat.requireViewById(view, R.id.ypayBankSelectionContainerError),
                ViewCompat.requireViewById(view, R.id.ypayBankSelectionEditSearching),
                ViewCompat.requireViewById(view, R.id.ypayBankSelectionRecyclerBanks),
                ViewCompat.requireViewById(view, R.id.ypayBankSelectionReloadButton));
    }
}
