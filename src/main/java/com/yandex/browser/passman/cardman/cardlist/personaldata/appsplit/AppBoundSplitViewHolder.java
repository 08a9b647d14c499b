/*
 * Finds the views of one split card item once, when the holder is created. The title is found only
 * to be made all caps and is not kept. The card number, the two links and the help button are
 * stored for AppBoundSplitAdapter to bind.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.appsplit;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

public final class AppBoundSplitViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView cardNumber;
    public final View paymentsLink;
    public final View manageLink;
    public final View helpButton;

    public AppBoundSplitViewHolder(View view) {
        super(view);
        AppCompatTextView textView =
                view.findViewById(R.id.bro_personal_data_split_title);
        this.cardNumber = view.findViewById(R.id.bro_personal_data_split_card_number);
        this.paymentsLink = view.findViewById(R.id.bro_personal_data_split_payments_calendar_link);
        this.manageLink = view.findViewById(R.id.bro_personal_data_split_manage_link);
        this.helpButton = view.findViewById(R.id.bro_personal_data_split_help);
        // Upper-cases the title once per holder, so recycled rows keep the same style.
        textView.setAllCaps(true);
    }
}
