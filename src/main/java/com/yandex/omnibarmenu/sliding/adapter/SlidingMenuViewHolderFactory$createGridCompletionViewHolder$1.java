/*
 * Holder with no behaviour of its own, built for view type 11 around a plain View created in code.
 */
package com.yandex.omnibarmenu.sliding.adapter;

import android.view.View;

import com.yandex.omnibarmenu.items.AbsItemViewHolder;

public final class SlidingMenuViewHolderFactory$createGridCompletionViewHolder$1 extends AbsItemViewHolder {
    public SlidingMenuViewHolderFactory$createGridCompletionViewHolder$1(View view) {
        super(view);
    }
}
