/*
 * Base holder that inflates the given layout against parent without attaching it, so the
 * RecyclerView can add it, then hands the view to BaseViewHolder.
 */
package com.yandex.browser.tablist.view.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yandex.browser.tablist.view.BaseViewHolder;

import flex.engine.ui.scaffold.ScaffoldUpdate;

public abstract class SwipeableTabViewHolder extends BaseViewHolder {
    public SwipeableTabViewHolder(LayoutInflater inflater,
            int layout,
            ViewGroup parent,
            ScaffoldUpdate scaffoldUpdate) {
        super(inflater.inflate(layout, parent, false), scaffoldUpdate);
    }
}
