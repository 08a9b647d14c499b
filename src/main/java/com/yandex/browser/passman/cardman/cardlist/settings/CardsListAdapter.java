/*
 * Feeds a RecyclerView with a list of credit cards plus an optional footer row after the last
 * card. The constructor installs two listeners on the CardsDataBridge. One replaces the whole card
 * list and the other sets the footer flag. Neither listener notifies the RecyclerView, so whoever
 * invokes them must call notifyDataSetChanged afterwards. Row count and view types come from these
 * two values, card rows bind the card at the same list position, and attach and detach events are
 * passed on to each holder.
 */
package com.yandex.browser.passman.cardman.cardlist.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.time.TimeKt;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.passman.cardman.cardlist.CardViewHolder;
import com.yandex.browser.passman.cardman.cardlist.CardsDataBridge;
import com.yandex.browser.popup.ProgressDialog$$ExternalSyntheticLambda1;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public final class CardsListAdapter extends RecyclerView.Adapter<CardViewHolder> {

    /**
     * Holds PersonalDataManager.CreditCard objects and is only ever replaced as a whole by the
     * bridge listener. Card row positions index straight into it because the footer, when present,
     * is always the last row.
     */
    public final ArrayList mCreditCards;
    public final CallbackHolder mYandexCardsForwarder;
    public final LayoutInflater mLayoutInflater;
    public final WebViewLambda5 mItemClickListener;
    /**
     * When true, one extra footer row follows the cards. It is changed only through the bridge
     * listener set up in the constructor.
     */
    public boolean mShowYandexCards;

    public CardsListAdapter(LayoutInflater layoutInflater, WebViewLambda5 itemClickListener, CallbackHolder callbackHolder, CardsDataBridge cardsDataBridge) {
        this.mCreditCards = new ArrayList();
        this.mLayoutInflater = layoutInflater;
        this.mItemClickListener = itemClickListener;
        this.mYandexCardsForwarder = callbackHolder;
        cardsDataBridge.cardsChangeListener = TimeKt.wrap(new Consumer() {
            @Override // androidx.core.util.Consumer
            public final void accept(Object obj) {
                List list = (List) obj;
                // Clearing and refilling keeps the same final list instance that the count and
                // bind methods read.
                mCreditCards.clear();
                mCreditCards.addAll(list);
            }
        });
        cardsDataBridge.showYandexCardsChangeListener = TimeKt.wrap(new Consumer() {
            @Override // androidx.core.util.Consumer
            public final void accept(Object obj) {
                boolean booleanValue = (Boolean) obj;
                if (mShowYandexCards != booleanValue) {
                    mShowYandexCards = booleanValue;
                }
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        boolean showYandexCards = this.mShowYandexCards;
        int size = this.mCreditCards.size();
        // Example: three cards with the footer on give four rows, and with the footer off they
        // give three.
        return showYandexCards ? size + 1 : size;
    }

    // 0 is a card, 1 is the last card, 2 is the footer with the Yandex cards link.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        int itemCount = getItemCount();
        if (!this.mShowYandexCards) {
            return i == itemCount - 1 ? 1 : 0;
        }
        // With the footer on, the last position is the footer (type 2) and the one before it is
        // the last card. Four rows map positions 0, 1, 2, 3 to types 0, 0, 1, 2. With no cards and
        // the footer on, position 0 is the footer.
        if (i != itemCount - 1) {
            return i == itemCount - 2 ? 1 : 0;
        }
        return 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(CardViewHolder cardViewHolder, int i) {
        CardViewHolder holder = cardViewHolder;
        int itemType = getItemViewType(i);
        // Footer rows have no card to bind. This check also stops the footer position, which
        // equals the list size, from indexing past the end of mCreditCards.
        if (itemType != 0 && itemType != 1) {
            return;
        }
        holder.bindItem((PersonalDataManager.CreditCard) this.mCreditCards.get(i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = this.mLayoutInflater;
        // Types 0 and 1 share the card layout and holder class. Only type 2 gets the footer
        // layout, a click listener on its link and a plain CardViewHolder.
        if (i != 2) {
            return new CardsListCardViewHolder(layoutInflater.inflate(R.layout.bro_cards_list_item, viewGroup, false), this.mItemClickListener);
        }
        View footerView = layoutInflater.inflate(R.layout.bro_settings_credit_cards_list_footer, viewGroup, false);
        ViewUtils.findViewById(R.id.bro_credit_cards_list_yandex_cards, footerView).setOnClickListener(new ProgressDialog$$ExternalSyntheticLambda1(this, 5));
        return new CardViewHolder(footerView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewAttachedToWindow(CardViewHolder cardViewHolder) {
        // Pairs with the detach callback below so that each holder learns when its row goes on and
        // off screen.
        cardViewHolder.onAttachedToWindow();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewDetachedFromWindow(CardViewHolder cardViewHolder) {
        cardViewHolder.onDetachedFromWindow();
    }
}
