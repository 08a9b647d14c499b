/*
 * Plus card callbacks: open the card with a host activity and container, select a card by id, and
 * retry card sync.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.yandex.pay.core.widgets.plus.card.PlusCardInfo;

public interface IPlusCardActionsHandler {

    void onOpenPlusCardClick(FragmentActivity activity, ViewGroup viewGroup);

    void onSelectPlusCardClick(PlusCardInfo.Id id);

    void onRetrySyncCard();
}
