/*
 * Holds a TextView, ypayTextBankLetter, and a nested RecyclerView, ypayRecyclerBankList, under a
 * LinearLayout root, each as a final field.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class YpayItemBanksByLetterDelegateBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * This RecyclerView gets no adapter or layout manager here, so the code using the binding must
     * set both before it shows any items.
     */
    public final RecyclerView ypayRecyclerBankList;

    public final TextView ypayTextBankLetter;

    public YpayItemBanksByLetterDelegateBinding(LinearLayout rootView, RecyclerView ypayRecyclerBankList,
                                                TextView ypayTextBankLetter) {
        this.rootView = rootView;
        this.ypayRecyclerBankList = ypayRecyclerBankList;
        this.ypayTextBankLetter = ypayTextBankLetter;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
