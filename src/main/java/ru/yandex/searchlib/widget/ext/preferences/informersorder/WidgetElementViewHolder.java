/*
 * Row view holder for widget elements; all binding behaviour comes from BaseListViewHolder.
 */
package ru.yandex.searchlib.widget.ext.preferences.informersorder;

import android.view.View;

import ru.yandex.searchlib.widget.ext.preferences.BaseListViewHolder;

public final class WidgetElementViewHolder extends BaseListViewHolder {

    public WidgetElementViewHolder(View itemView) {
        super(itemView);
    }
}
