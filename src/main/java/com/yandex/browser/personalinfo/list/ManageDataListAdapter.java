/*
 * Shows one clickable text row, inflated from the manage-data layout, and forwards taps to an
 * optional callback. The listener is attached once per created holder and reads onClicked at tap
 * time, so the callback can be set or replaced after the row already exists.
 */
package com.yandex.browser.personalinfo.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

public final class ManageDataListAdapter extends SingleViewListAdapter {

    /**
     * When null, taps on the row do nothing.
     */
    @Nullable
    public Function0<kotlin.Unit> onClicked;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) { }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_info_yid_manage_data, parent, false);
        InfoViewTextHolder infoViewHolder = new InfoViewTextHolder(view);
        infoViewHolder.text.setOnClickListener(v -> {
            if (onClicked != null) {
                onClicked.invoke();
            }
        });
        return infoViewHolder;
    }
}
