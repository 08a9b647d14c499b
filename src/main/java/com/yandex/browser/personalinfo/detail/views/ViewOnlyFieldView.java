/*
 * Display-only field view that adds no listeners or input settings to FieldView. Its setHint fills
 * the description label rather than an input hint, and setText fills the value text.
 */
package com.yandex.browser.personalinfo.detail.views;

import android.view.ViewGroup;

import com.yandex.browser.personaldata.ui.view.FieldView;

public final class ViewOnlyFieldView extends FieldView {
    public final void setHint(int resId) {
        this.descriptionView.setText(resId);
    }

    public final void setText(String str) {
        this.textInputView.setText(str);
    }

    public ViewOnlyFieldView(ViewGroup group) {
        super(group);
    }
}
