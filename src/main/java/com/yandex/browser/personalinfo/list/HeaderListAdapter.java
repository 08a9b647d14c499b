/*
 * Shows a single header row whose text comes from a string resource id given at construction. The
 * text is set once when the holder is created, so binding does nothing, and item count and
 * visibility come from SingleViewListAdapter.
 */
package com.yandex.browser.personalinfo.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

public final class HeaderListAdapter extends SingleViewListAdapter {
    public final int headerTextId;

    public HeaderListAdapter(int headerTextId) {
        this.headerTextId = headerTextId;
    }

    /**
     * Empty because the only row's text never changes after the holder is created.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) { }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_info_header_item, parent, false);
        InfoViewTextHolder infoViewHolder = new InfoViewTextHolder(view);
        final String headerString = view.getResources().getString(headerTextId);
        infoViewHolder.text.setText(headerString);
        return infoViewHolder;
    }
}
