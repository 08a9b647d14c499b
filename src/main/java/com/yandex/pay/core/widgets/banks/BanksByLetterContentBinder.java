/*
 * Fills the rows of a list of banks grouped by first letter. Variant 0 fills a letter header and
 * builds a nested adapter. That adapter's rows are inflated by BanksByLetterInflater variant 12
 * and bound through BanksByLetterBinder variant 1, which creates variant 1 of this class for each
 * bank row. The same listener object passes down that chain to each bank row's click handler. The
 * holder's binding and item are read when invoke runs, not when the binder is built.
 */
package com.yandex.pay.core.widgets.banks;

import android.widget.ImageView;

import com.yandex.omnibarmenu.MenuAdapter$$ExternalSyntheticLambda0;
import com.yandex.pay.core.adapterdelegates.AdapterDelegateViewBindingViewHolder;
import com.yandex.pay.core.adapterdelegates.DslViewBindingListAdapterDelegate;
import com.yandex.pay.core.design.extensions.ViewExtKt;
import com.yandex.pay.core.widgets.banks.adapter.BankItemAdapter;
import com.yandex.pay.core.widgets.banks.item.BankItemContract;
import com.yandex.pay.core.widgets.banks.item.BankItemDelegateKt$bankItemDelegate$$inlined$adapterDelegateViewBinding$default$1;
import com.yandex.pay.core.widgets.banks.item.BankItemDelegateKt$bankItemDelegate$$inlined$adapterDelegateViewBinding$default$2;
import com.yandex.pay.core.widgets.databinding.YpayItemBankDelegateBinding;
import com.yandex.pay.core.widgets.databinding.YpayItemBanksByLetterDelegateBinding;
import kotlin.jvm.functions.Function1;
import com.yandex.yazeka.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.ItemCallbackFactory;

/**
 * Fills a holder's views from its current item. Variant 0 expects a letter-group binding holding a
 * BanksByLetterContract.Item. Any other variant expects a bank-row binding holding a
 * BankItemContract.Item. A mismatch fails with ClassCastException.
 */
public final class BanksByLetterContentBinder implements Function1 {
    public final int variant;
    /**
     * Its getBinding and getItem are read on each invoke, so the values come from whatever item
     * the holder carries at that moment.
     */
    public final AdapterDelegateViewBindingViewHolder holder;
    /**
     * In variant 0 it is wrapped into the nested rows' binder; in the other variant it goes to the
     * row's click handler.
     */
    public final Function1 listener;

    public BanksByLetterContentBinder(int i, AdapterDelegateViewBindingViewHolder holder, Function1 listener) {
        this.variant = i;
        this.holder = holder;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        switch (this.variant) {
            case 0:
                AdapterDelegateViewBindingViewHolder adapterDelegateViewBindingViewHolder = this.holder;
                YpayItemBanksByLetterDelegateBinding ypayItemBanksByLetterDelegateBinding = (YpayItemBanksByLetterDelegateBinding) adapterDelegateViewBindingViewHolder.getBinding();
                // Nested adapter listing the banks that start with this letter
                DslViewBindingListAdapterDelegate[] dslViewBindingListAdapterDelegateArr = {new DslViewBindingListAdapterDelegate(new BanksByLetterInflater(12), BankItemDelegateKt$bankItemDelegate$$inlined$adapterDelegateViewBinding$default$1.INSTANCE, new BanksByLetterBinder(this.listener, 1), BankItemDelegateKt$bankItemDelegate$$inlined$adapterDelegateViewBinding$default$2.INSTANCE)};
                // A new adapter is built on every call, so binding the holder again replaces the
                // nested adapter rather than reusing the previous one's list.
                BankItemAdapter bankItemAdapter = new BankItemAdapter(dslViewBindingListAdapterDelegateArr, new ItemCallbackFactory(17));
                BanksByLetterContract.Item banksByLetterContract$Item = (BanksByLetterContract.Item) adapterDelegateViewBindingViewHolder.getItem();
                ypayItemBanksByLetterDelegateBinding.ypayTextBankLetter.setText(banksByLetterContract$Item.getTitleLetter());
                bankItemAdapter.submitList(((BanksByLetterContract.Item) adapterDelegateViewBindingViewHolder.getItem()).getBanksList());
                ypayItemBanksByLetterDelegateBinding.ypayRecyclerBankList.setAdapter(bankItemAdapter);
                return Unit.INSTANCE;
            default:
                AdapterDelegateViewBindingViewHolder adapterDelegateViewBindingViewHolder2 = this.holder;
                YpayItemBankDelegateBinding ypayItemBankDelegateBinding = (YpayItemBankDelegateBinding) adapterDelegateViewBindingViewHolder2.getBinding();
                // The root container's click handler is given both the listener and this holder;
                // what it does on a click is defined by MenuAdapter$$ExternalSyntheticLambda0.
                ypayItemBankDelegateBinding.ypayItemBankContainerRoot.setOnClickListener(new MenuAdapter$$ExternalSyntheticLambda0(22, this.listener, adapterDelegateViewBindingViewHolder2));
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. When isSubscribeAvailable() is
                // false the result is 0 and the subtitle shows; when it is true the result is 8
                // and the subtitle is removed from the layout.
                ypayItemBankDelegateBinding.ypayItemBankSubtitle.setVisibility(!((BankItemContract.Item) adapterDelegateViewBindingViewHolder2.getItem()).isSubscribeAvailable() ? 0 : 8);
                ypayItemBankDelegateBinding.ypayItemBankTitle.setText(((BankItemContract.Item) adapterDelegateViewBindingViewHolder2.getItem()).getBankName());
                ImageView imageView = ypayItemBankDelegateBinding.ypayItemBankLogo;
                Object obj2 = ((BankItemContract.Item) adapterDelegateViewBindingViewHolder2.getItem()).getLogoUrl();
                // Fall back to a placeholder icon when the bank has no logo
                if (obj2 == null) {
                    obj2 = Integer.valueOf(R.drawable.ypay_ic_bank_gray_circle);
                }
                // loadImage receives, as an Object, either the item's logo value or the Integer
                // drawable resource id from the fallback.
                ViewExtKt.loadImage(imageView, obj2);
                return Unit.INSTANCE;
        }
    }
}
