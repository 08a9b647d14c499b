/*
 * View holder for one row of the informer lines list; it adds nothing to BaseListViewHolder.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.view.View;

import ru.yandex.searchlib.widget.ext.preferences.BaseListViewHolder;

public final class InformersLineViewHolder extends BaseListViewHolder {
    public InformersLineViewHolder(final View itemView) {
        super(itemView);
    }
}
