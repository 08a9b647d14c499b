/*
 * Holds one tray item whose view is an ImageView created here with the ripple background, with
 * iconWidth kept alongside it.
 */
package com.yandex.browser.omnibar.bars.address.tray;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

public final class TrayEntryViewHolder extends RecyclerView.ViewHolder {

    public final int iconWidth;
    public final ImageView imageView;

    public TrayEntryViewHolder(Context context, int iconWidth) {
        super(new ImageView(context));
        this.iconWidth = iconWidth;
        // itemView is the ImageView passed to super, so this cast always holds.
        this.imageView = (ImageView) this.itemView;
        this.imageView.setBackgroundResource(R.drawable.bro_omnibox_buttons_ripple_background);
    }


}
