/*
 * Base RecyclerView holder for menu rows. Its item bind, theme-only bind and reset hooks all do
 * nothing, so subclasses override only the ones they need.
 */
package com.yandex.omnibarmenu.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme;

public abstract class AbsItemViewHolder extends RecyclerView.ViewHolder {

    public AbsItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(BaseOmnibarMenuItem item, OmnibarMenuColorTheme colorTheme) {
        // Do nothing
    }

    public void bind(OmnibarMenuColorTheme colorTheme) {
        // Do nothing
    }

    public void resetToInitialState() {
        // Do nothing
    }
}
