/*
 * Handles taps on a payment-token item by reading the holder's current item, taking its view-state
 * id string and passing it, wrapped in a UserSbpTokenInfo.Id, to the stored listener.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel;

import android.view.View;

import com.yandex.pay.core.adapterdelegates.AdapterDelegateViewBindingViewHolder;
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract;
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo;
import kotlin.jvm.functions.Function1;

public final class CarouselSbpTokenDelegateKt$$ExternalSyntheticLambda3 implements View.OnClickListener {
    public final int classId;
    public final AdapterDelegateViewBindingViewHolder holder;
    public final Function1 listener;

    public CarouselSbpTokenDelegateKt$$ExternalSyntheticLambda3(int classId, AdapterDelegateViewBindingViewHolder holder, Function1 listener) {
        this.classId = classId;
        this.listener = listener;
        this.holder = holder;
    }

    public final void onClick(View view) {
        // Every classId value reaches the same code, so the number only picks between two
        // identical branches.
        switch (classId) {
            case 0: {
                // The item is fetched when the click happens, so a reused holder reports whatever
                // item it holds now. The cast fails with ClassCastException if that item is not a
                // UserSbpTokenContract.
                String id = ((UserSbpTokenContract) holder.getItem()).getViewState().getId().getValue();
                UserSbpTokenInfo.Id info = new UserSbpTokenInfo.Id(id);
                (listener).invoke(info);
                return;
            }
            default: {
                String id = ((UserSbpTokenContract) holder.getItem()).getViewState().getId().getValue();
                UserSbpTokenInfo.Id info = new UserSbpTokenInfo.Id(id);
                (listener).invoke(info);
                return;
            }
        }
    }
}
