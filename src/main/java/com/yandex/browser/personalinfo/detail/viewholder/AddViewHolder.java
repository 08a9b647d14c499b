/*
 * Row holder for an add-field entry. It keeps the given BarrierHolder and uses that holder's
 * callback object, cast to TextView, as the row's item view.
 */
package com.yandex.browser.personalinfo.detail.viewholder;

import android.widget.TextView;

import com.yandex.browser.startup.BarrierHolder;

public final class AddViewHolder extends BaseFieldViewHolder {
    public final BarrierHolder addFieldView;

    public AddViewHolder(BarrierHolder addFieldView) {
        super((TextView) addFieldView.callback);
        this.addFieldView = addFieldView;
    }
}
