/*
 * Holds the avatar image and the two text lines of one person row. Each view is looked up by id
 * once in the constructor, so binding code can reach them without repeated findViewById calls.
 */
package com.yandex.browser.personalinfo.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

public final class InfoViewHolder extends RecyclerView.ViewHolder {

    public final ImageView ava;
    public final TextView headLine;
    public final TextView secondaryLine;

    public InfoViewHolder(View rootView) {
        super(rootView);
        ava = rootView.findViewById(R.id.personal_info_item_person_ava);
        headLine = rootView.findViewById(R.id.personal_info_item_person_name);
        secondaryLine = rootView.findViewById(R.id.personal_info_item_person_address);
    }
}
