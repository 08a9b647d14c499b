/*
 * Holds one RecyclerView row of a dark-theme promo popup: its constructor inflates the row layout
 * for the given parent and keeps a direct reference to the row's close button.
 */
package com.yandex.browser.theme.dark.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.logging.InflateUtils;
import com.yandex.yazeka.R;

public final class WidgetPromoViewHolder extends RecyclerView.ViewHolder {
    public final View closeButton;

    public WidgetPromoViewHolder(ViewGroup viewGroup) {
        super(InflateUtils.inflate(viewGroup,
                R.layout.bro_promo_popup_item_for_dark_theme,
                viewGroup,
                false));
        View view = this.itemView;
        ImageView imageView = (ImageView) view.findViewById(R.id.bro_promo_popup_page_image);
        TextView textView = (TextView) view.findViewById(R.id.bro_promo_popup_page_title);
        // The button is kept in a public final field, so code holding this holder can reach it
        // without searching the view again.
        this.closeButton = view.findViewById(R.id.bro_promo_popup_close_button);
    }
}
