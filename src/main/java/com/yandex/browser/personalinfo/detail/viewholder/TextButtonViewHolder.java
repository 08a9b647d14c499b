/*
 * Row holder for a text button. It keeps the given DivErrorsReporterImpl and uses its contextName
 * object, cast to TextView, as the item view. The cast throws if that object is not a TextView.
 */
package com.yandex.browser.personalinfo.detail.viewholder;

import android.widget.TextView;

import com.yandex.browser.div.DivErrorsReporterImpl;

public final class TextButtonViewHolder extends BaseFieldViewHolder {
    public final DivErrorsReporterImpl textButtonView;

    public TextButtonViewHolder(DivErrorsReporterImpl textButtonView) {
        super((TextView) textButtonView.contextName);
        this.textButtonView = textButtonView;
    }
}
