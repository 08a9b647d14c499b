/*
 * Binds the reviews row: a clickable container with a site description, a site icon and an icon
 * for opening reviews. It inflates its layout itself and passes the view to InflateHolder's View
 * constructor. clearBinding resets the text, images, click handler and compound drawables so a
 * reused row starts blank.
 */
package com.yandex.browser.protect.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.yazeka.R;

public final class ReviewsHolder extends InflateHolder{

    public final ConstraintLayout reviewsContainer;
    public final TextView siteDescription;
    public final ImageView icon;
    public final ImageView iconOpenReviews;

    public ReviewsHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        super(inflater.inflate(R.layout.bro_page_info_balloon_reviews_widget, container, false));
        reviewsContainer = itemView.findViewById(R.id.bro_page_info_reviews_container);
        TextView title = itemView.findViewById(R.id.bro_page_info_setting_title);
        siteDescription = itemView.findViewById(R.id.bro_header_desc);
        icon = itemView.findViewById(R.id.bro_page_info_setting_icon);
        iconOpenReviews = itemView.findViewById(R.id.bro_page_info_open_reviews);
    }

    @Override
    public final void clearBinding() {
        siteDescription.setText(null);
        icon.setImageResource(0);
        iconOpenReviews.setImageResource(0);
        reviewsContainer.setOnClickListener(null);
        // Passing nulls to the relative variant clears the start, top, end and bottom drawables.
        siteDescription.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        // Visibility is forced back to VISIBLE because a binding may have hidden the description.
        siteDescription.setVisibility(View.VISIBLE);
    }
}
