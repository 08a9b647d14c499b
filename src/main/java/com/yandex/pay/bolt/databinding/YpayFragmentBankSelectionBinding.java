package com.yandex.pay.bolt.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.presentation.views.contact.ContactEditText;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

/**
 * Holds the views of the bank selection screen. All fields are final and set once in the
 * constructor.
 */
public final class YpayFragmentBankSelectionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BackButtonView ypayBankSelectionButtonBack;
    public final ConstraintLayout ypayBankSelectionContainerBanks;
    public final ConstraintLayout ypayBankSelectionContainerError;
    public final ContactEditText ypayBankSelectionEditSearching;
    public final RecyclerView ypayBankSelectionRecyclerBanks;
    public final MainButton ypayBankSelectionReloadButton;

    /**
     * rootView and both containers are ConstraintLayout, so swapped arguments still compile. Keep
     * the order as root, banks container, then error container.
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
}
