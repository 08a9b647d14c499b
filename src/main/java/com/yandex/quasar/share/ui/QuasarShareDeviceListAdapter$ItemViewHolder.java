/*
 * Holds one device row for the share list. The constructor finds the title, description, icon
 * image and progress views once by id so binding can reuse them. It also keeps the row's context
 * and the owning adapter.
 */
package com.yandex.quasar.share.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.promopopup.pages.PromoPopupAdapter;
import com.yandex.yazeka.R;

public final class QuasarShareDeviceListAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
    public final PromoPopupAdapter adapter;
    public final Context context;
    public final TextView description;
    public final ImageView icon;
    public final ProgressBar progressBar;
    public final TextView title;
    public final View view;

    public QuasarShareDeviceListAdapter$ItemViewHolder(PromoPopupAdapter adapter, View view) {
        // super(view) makes the row this holder's itemView, which RecyclerView recycles and
        // rebinds across positions.
        super(view);
        this.adapter = adapter;
        this.view = view;
        // The context is taken from the row view rather than passed in, so it is the same context
        // the row was inflated with.
        Context context = view.getContext();
        this.context = context;
        // Each cast assumes the layout defines these ids with matching view types; a missing id
        // would make the later use of that field fail on null.
        View titleView = view.findViewById(R.id.quasar_share_device_title);
        this.title = (TextView) titleView;
        View descriptionView = view.findViewById(R.id.quasar_share_device_description);
        this.description = (TextView) descriptionView;
        View iconView = view.findViewById(R.id.quasar_share_device_icon_image);
        this.icon = (ImageView) iconView;
        View progressView = view.findViewById(R.id.quasar_share_device_icon_progress);
        this.progressBar = (ProgressBar) progressView;
    }
}
