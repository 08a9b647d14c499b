/*
 * Creates the view holder for a menu header, given the parent view group it will be placed in.
 */
package com.yandex.omnibarmenu.sliding;

import android.view.ViewGroup;

import com.yandex.omnibarmenu.items.AbsItemViewHolder;

public interface HeaderViewHolderFactory {

    AbsItemViewHolder createViewHolder(final ViewGroup parent);
}
