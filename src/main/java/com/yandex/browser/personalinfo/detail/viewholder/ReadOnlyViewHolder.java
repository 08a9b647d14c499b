/*
 * Row holder for a display-only field. It wraps a ViewOnlyFieldView and uses that view's container
 * as the holder's item view.
 */
package com.yandex.browser.personalinfo.detail.viewholder;

import com.yandex.browser.personalinfo.detail.views.ViewOnlyFieldView;

public final class ReadOnlyViewHolder extends BaseFieldViewHolder {
    public final ViewOnlyFieldView viewFieldView;

    public ReadOnlyViewHolder(ViewOnlyFieldView viewOnlyFieldView) {
        super(viewOnlyFieldView.container);
        this.viewFieldView = viewOnlyFieldView;
    }
}
