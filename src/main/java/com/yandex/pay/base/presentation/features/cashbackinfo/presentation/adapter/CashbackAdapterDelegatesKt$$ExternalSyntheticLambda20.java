/*
 * A click listener shared by three kinds of adapter row, which picks the item callback to run from
 * an integer fixed at construction.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter;

import android.view.View;

import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapterContract;

import com.yandex.pay.core.adapterdelegates.AdapterDelegateViewBindingViewHolder;

public final class CashbackAdapterDelegatesKt$$ExternalSyntheticLambda20 implements View.OnClickListener {
    /**
     * 0 is for a loyalty conditions row, 1 for an add-contact row, and any other value for a
     * contact row. The holder's item must be of the matching type, or the cast in onClick throws
     * ClassCastException.
     */
    public final int classId;
    public final AdapterDelegateViewBindingViewHolder holder;

    public CashbackAdapterDelegatesKt$$ExternalSyntheticLambda20(AdapterDelegateViewBindingViewHolder holder, int classId) {
        this.classId = classId;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ((CashbackItemAdapterContract.LoyaltyConditionsItemState) this.holder.getItem()).getOnItemClicked().invoke();
                return;
            case 1:
                ((BillingContactAdapterContract.AddItem) this.holder.getItem()).getOnClick().invoke();
                return;
            default:
                // The item is read from the holder at click time, so the callback sees the row
                // that is bound now. Only contact rows pass an argument, which is their billing
                // contact.
                BillingContactAdapterContract.ContactItem billingContactAdapterContract$ContactItem = (BillingContactAdapterContract.ContactItem) this.holder.getItem();
                ((BillingContactAdapterContract.ContactItem) this.holder.getItem()).getOnClick().invoke(billingContactAdapterContract$ContactItem.getBillingContact());
                return;
        }
    }
}
