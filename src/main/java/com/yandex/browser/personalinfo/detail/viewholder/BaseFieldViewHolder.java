/*
 * Common RecyclerView holder base for the personal-info detail rows. It adds one mutable
 * fieldViewController slot, which the constructor leaves null.
 */
package com.yandex.browser.personalinfo.detail.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.personalinfo.detail.fields.FieldViewController;

public abstract class BaseFieldViewHolder extends RecyclerView.ViewHolder {
    public FieldViewController fieldViewController;

    public BaseFieldViewHolder(View view) {
        super(view);
    }
}
