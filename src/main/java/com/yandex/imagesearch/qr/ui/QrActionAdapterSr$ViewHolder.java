/*
 * Caches the icon and caption views of an inflated action row, so binding does not look them up
 * each time. Both are found by id through Safe.findViewAndCast on the row view.
 */
package com.yandex.imagesearch.qr.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.yandex.android.websearch.util.Safe;
import com.yandex.yazeka.R;

public final class QrActionAdapterSr$ViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView textView;

    public QrActionAdapterSr$ViewHolder(View view) {
        super(view);
        // The row layout must contain views with ids qr_result_action_icon and
        // qr_result_action_text of these widget types.
        this.iconView = (ImageView) Safe.findViewAndCast(R.id.qr_result_action_icon, view);
        this.textView = (TextView) Safe.findViewAndCast(R.id.qr_result_action_text, view);
    }
}
