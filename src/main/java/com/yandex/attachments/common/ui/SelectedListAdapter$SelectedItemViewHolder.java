/*
 * Holds the thumbnail, duration text and selection border of one item in the selected-files list,
 * plus the FileInfo it last showed. mFileInfo is written by SelectedListAdapter.onBindViewHolder
 * and compared there to decide whether the old thumbnail must be cleared. The item view's click
 * listener is wrapped through AsmOnClick once per holder in the constructor, not again on every
 * bind, so it stays the same however often the holder is rebound.
 */
package com.yandex.attachments.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.asm.userclick.AsmOnClick$$ExternalSyntheticLambda1;
import com.yandex.attachments.base.FileInfo;
import com.yandex.yazeka.R;

public final class SelectedListAdapter$SelectedItemViewHolder extends RecyclerView.ViewHolder {
    public FileInfo mFileInfo;
    public final ImageView mThumb;
    public final TextView mDurationText;
    public final View mBorder;
    public final EditorBrick$$ExternalSyntheticLambda10 mListener;
    public final SelectedListAdapter adapter;

    public SelectedListAdapter$SelectedItemViewHolder(SelectedListAdapter adapter, View itemView, EditorBrick$$ExternalSyntheticLambda10 listener) {
        super(itemView);
        this.adapter = adapter;
        this.mThumb = itemView.findViewById(R.id.selected_item_image);
        this.mDurationText = itemView.findViewById(R.id.selected_item_duration);
        this.mBorder = itemView.findViewById(R.id.selected_item_selection);
        this.mListener = listener;
        itemView.setOnClickListener(AsmOnClick.wrapClickListener(new AsmOnClick$$ExternalSyntheticLambda1(this, 25)));
    }
}
