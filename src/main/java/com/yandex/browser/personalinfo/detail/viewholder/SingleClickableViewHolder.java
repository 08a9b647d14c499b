/*
 * Row holder for a single clickable field. The ClickableFieldView's container becomes the item
 * view, and the field itself is kept in a public final field.
 */
package com.yandex.browser.personalinfo.detail.viewholder;

import com.yandex.browser.personalinfo.detail.views.ClickableFieldView;

public final class SingleClickableViewHolder extends BaseFieldViewHolder {
    public final ClickableFieldView clickableFieldView;

    public SingleClickableViewHolder(ClickableFieldView clickableFieldView) {
        super(clickableFieldView.container);
        this.clickableFieldView = clickableFieldView;
    }
}
