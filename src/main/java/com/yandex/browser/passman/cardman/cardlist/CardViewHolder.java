/*
 * Base RecyclerView holder for card rows. Every bind method and window hook in this class does
 * nothing.
 */
package com.yandex.browser.passman.cardman.cardlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.passman.cardman.CreditCardImageStyle;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public class CardViewHolder extends RecyclerView.ViewHolder {


    public void bindItem(PersonalDataManager.CreditCard card) {
    }

    /**
     * Takes a CreditCardImageStyle alongside the card and, like the one-argument form, does
     * nothing here.
     */
    public void bindItem(PersonalDataManager.CreditCard card, CreditCardImageStyle imageStyle) {
    }

    public CardViewHolder(View view) {
        super(view);
    }

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }
}
