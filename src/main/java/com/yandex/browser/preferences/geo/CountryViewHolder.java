/*
 * Holds the name text and selection icon of one country row in a RecyclerView, looked up once when
 * the holder is created so that binding does not search the view tree again.
 */
package com.yandex.browser.preferences.geo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

/**
 * Representing single country item in list
 */
public final class CountryViewHolder extends RecyclerView.ViewHolder {

    public final TextView mCountryTextView;
    public final ImageView mSelectionImage;

    public CountryViewHolder(View itemView) {
        super(itemView);

        mCountryTextView = itemView.findViewById(R.id.country_item_name);
        mSelectionImage = itemView.findViewById(R.id.country_item_selection_icon);
    }
}
