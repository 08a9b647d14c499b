/*
 * Contract for one detail-list row: its view type, how to bind it, and optional cleanup on
 * recycle.
 */
package com.yandex.browser.personalinfo.detail.fields;

import com.yandex.browser.personalinfo.detail.viewholder.BaseFieldViewHolder;

public interface FieldViewController {
    int getViewType();

    void onBind(BaseFieldViewHolder holder);

    default void onViewRecycled(BaseFieldViewHolder holder) {
    }
}
