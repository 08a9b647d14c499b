/*
 * Base for sliding menu list entries: each reports a view type and may fill a view holder.
 */
package com.yandex.omnibarmenu.sliding.adapter;

import com.yandex.omnibarmenu.items.AbsItemViewHolder;

public abstract class AdapterItem {

    public abstract int type();

    /**
     * Does nothing by default, so items with no data to bind need not override it.
     */
    public void bind(final AbsItemViewHolder holder) {
    }
}
