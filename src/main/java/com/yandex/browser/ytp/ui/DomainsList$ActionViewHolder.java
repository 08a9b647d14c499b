/*
 * Holds the icon, title and description views of one action row. Each view is found once by id in
 * the row view, so binding code can set them without searching again.
 */
package com.yandex.browser.ytp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.yazeka.R;

public final class DomainsList$ActionViewHolder extends ViewHolder {
    public final ImageView mIcon;
    public final TextView mText;
    /**
     * Filled from the action description view id; the field name is used as spelled.
     */
    public final TextView mDesription;

    public DomainsList$ActionViewHolder(View itemView) {
        super(itemView);
        this.mIcon = (ImageView) ViewUtils.findViewById(R.id.bro_ytp_popup_action_status_icon, itemView);
        this.mText = (TextView) ViewUtils.findViewById(R.id.bro_ytp_popup_action_title, itemView);
        this.mDesription = (TextView) ViewUtils.findViewById(R.id.bro_ytp_popup_action_description, itemView);
    }
}
