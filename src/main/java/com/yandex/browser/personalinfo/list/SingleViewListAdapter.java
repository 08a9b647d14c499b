/*
 * Base for adapters that show at most one row, always at position 0, switched on and off by
 * setVisible.
 */
package com.yandex.browser.personalinfo.list;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleViewListAdapter extends RecyclerView.Adapter {

    public boolean visible = true;

    @Override
    public final int getItemCount() {
        return visible ? 1 : 0;
    }

    public final void setVisible(boolean visible) {
        // Only a real change notifies RecyclerView, so repeated calls never insert or remove the
        // row twice.
        if (this.visible != visible) {
            this.visible = visible;
            if (visible) {
                notifyItemInserted(0);
            } else {
                notifyItemRemoved(0);
            }
        }
    }
}
