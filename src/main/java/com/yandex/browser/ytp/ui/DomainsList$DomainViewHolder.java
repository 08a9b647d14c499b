/*
 * Caches the views of one tracker-domain row: its title, a status icon with status text, and a
 * submenu indicator. Each view is found once by id in the row view.
 */
package com.yandex.browser.ytp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.yazeka.R;

public final class DomainsList$DomainViewHolder extends ViewHolder {
    public final TextView mTitle;
    public final ImageView mStatusIcon;
    public final TextView mStatusText;
    public final View mSubviewIcon;

    public DomainsList$DomainViewHolder(View itemView) {
        super(itemView);
        this.mTitle = (TextView) ViewUtils.findViewById(R.id.bro_ytp_popup_item_title, itemView);
        this.mStatusIcon = (ImageView) ViewUtils.findViewById(R.id.bro_ytp_popup_item_status_icon, itemView);
        this.mStatusText = (TextView) ViewUtils.findViewById(R.id.bro_ytp_popup_item_status_text, itemView);
        // Typed as View rather than a subclass, so any kind of view at that id is accepted without
        // a cast.
        this.mSubviewIcon = ViewUtils.findViewById(R.id.bro_ytp_popup_item_submenu, itemView);
    }
}
