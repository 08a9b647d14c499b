/*
 * Looks up the views of one account card item once, when the holder is created.
 * PortalAccountAdapter then reads these fields on every bind instead of searching the tree again.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.account;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

public final class PortalAccountViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives the click listener and the combined accessibility description.
     */
    public final View rootLayout;
    /**
     * Has its descendants hidden from accessibility while signed in.
     */
    public final View layout;
    public final AppCompatTextView title;
    public final ImageView avatar;
    public final ImageView plusHalo;
    public final AppCompatTextView mail;

    public PortalAccountViewHolder(View view) {
        super(view);
        rootLayout = view.findViewById(R.id.profile_account_card);
        layout = view.findViewById(R.id.profile_account_layout);
        title = view.findViewById(R.id.profile_account_card_title);
        avatar = view.findViewById(R.id.profile_account_icon_avatar);
        plusHalo = view.findViewById(R.id.profile_account_icon_plus_halo);
        mail = view.findViewById(R.id.profile_account_card_mail);
    }
}
