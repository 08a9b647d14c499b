/*
 * Holds the views of one card row and fills them from a PersonalDataManager.CreditCard. The
 * constructor looks up the icon and text views once per holder. The adapter calls bindItem for
 * every card row, and it sets the issuer icon, formatted expiry date, bank name, holder name,
 * shortened number and title. It then attaches a row click listener built from this holder and the
 * card just bound.
 */
package com.yandex.browser.passman.cardman.cardlist.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.alice.assistant.OverlayActivity$$ExternalSyntheticLambda1;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.passman.cardman.CardmanViewUtils;
import com.yandex.browser.passman.cardman.cardlist.CardViewHolder;
import com.yandex.browser.passman.cardman.cardlist.CardsListClickListener;
import com.yandex.yazeka.R;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public final class CardsListCardViewHolder extends CardViewHolder {
    public final TextView mBankName;
    public final TextView mCardHolder;
    /**
     * Supplied by the adapter when it creates the holder.
     */
    public final CardsListClickListener mItemClickListener;
    public final TextView mExpirationDate;
    public final TextView mLast4Digits;
    public final ImageView mIssuerIcon;
    public final TextView mTitle;

    public CardsListCardViewHolder(View view, CardsListClickListener cardsListClickListener) {
        super(view);
        this.mItemClickListener = cardsListClickListener;
        this.mIssuerIcon = (ImageView) ViewUtils.findViewById(R.id.bro_credit_card_item_issuer_icon, view);
        this.mExpirationDate = (TextView) ViewUtils.findViewById(R.id.bro_credit_card_item_expiration_date, view);
        this.mBankName = (TextView) ViewUtils.findViewById(R.id.bro_credit_card_item_bank_name, view);
        this.mCardHolder = (TextView) ViewUtils.findViewById(R.id.bro_credit_card_item_holder, view);
        this.mLast4Digits = (TextView) ViewUtils.findViewById(R.id.bro_credit_card_item_last_4_digits, view);
        this.mTitle = (TextView) ViewUtils.findViewById(R.id.bro_credit_card_item_title, view);
    }

    @Override // com.yandex.browser.passman.cardman.cardlist.CardViewHolder
    public final void bindItem(PersonalDataManager.CreditCard creditCard) {
        int issuerIconDrawableId = creditCard.mIssuerIconDrawableId;
        View view = this.itemView;
        ImageView imageView = this.mIssuerIcon;
        // A drawable id of 0 means there is no issuer icon. The icon is then made INVISIBLE (4)
        // rather than GONE, so the row layout keeps its space.
        if (issuerIconDrawableId != 0) {
            // Visibility is set in both branches because a recycled holder may have hidden the
            // icon for an earlier card.
            imageView.setVisibility(0);
            imageView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), issuerIconDrawableId));
        } else {
            imageView.setVisibility(4);
        }
        // Month and year go through CardmanViewUtils, and the number is shortened with the row's
        // context before it is shown.
        this.mExpirationDate.setText(CardmanViewUtils.formatExpirationDate(creditCard.mMonth, creditCard.mYear));
        this.mBankName.setText(creditCard.mBankName);
        this.mCardHolder.setText(creditCard.mName);
        this.mLast4Digits.setText(CardmanViewUtils.shortFormatNumber(view.getContext(), creditCard.mNumber));
        this.mTitle.setText(creditCard.mTitle);
        Config.isBrowser();
        // The listener is replaced on every bind, so a reused row reports the card it shows now
        // and not one bound before.
        view.setOnClickListener(new OverlayActivity$$ExternalSyntheticLambda1(29, this, creditCard));
    }
}
