/*
 * Holds a category row view for a RecyclerView, with no state or binding logic of its own.
 */
package com.yandex.browser.download.manager.ui.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DownloadCategoryViewHolder extends RecyclerView.ViewHolder {

    public DownloadCategoryViewHolder(final View itemView) {
        super(itemView);
    }
}
