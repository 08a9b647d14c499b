/*
 * Holds a single Button that serves both as the RecyclerView item view and as the target
 * QrActionAdapterSr binds the caption and click handler to.
 */
package com.yandex.imagesearch.qr.ui;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
public final class QrActionAdapterImpl$ViewHolder extends RecyclerView.ViewHolder {
    public final Button mButton;

    public QrActionAdapterImpl$ViewHolder(Button button) {
        super(button);
        this.mButton = button;
    }
}
