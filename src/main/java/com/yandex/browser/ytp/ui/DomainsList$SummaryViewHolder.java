package com.yandex.browser.ytp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.yazeka.R;

/**
 * Caches the text and action views of a summary row. They are looked up once, when the holder is
 * built.
 */
public final class DomainsList$SummaryViewHolder extends ViewHolder {
    public final TextView mTitle;
    public final TextView mAction;

    public DomainsList$SummaryViewHolder(View itemView) {
        super(itemView);
        this.mTitle = (TextView) ViewUtils.findViewById(R.id.bro_ytp_popup_summary_text, itemView);
        this.mAction = (TextView) ViewUtils.findViewById(R.id.bro_ytp_popup_summary_action, itemView);
    }
}
