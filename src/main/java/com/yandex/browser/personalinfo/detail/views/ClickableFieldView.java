/*
 * Makes a field view behave like a button. Its text input cannot take focus or show a cursor, and
 * clicks on either the container or the text go to a replaceable onClickListener callback, which
 * starts as a no-op.
 */
package com.yandex.browser.personalinfo.detail.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.browser.personaldata.ui.view.FieldView;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ClickableFieldView extends FieldView {
    public Function0 onClickListener;

    public ClickableFieldView(ViewGroup group) {
        super(group);

        // With this default no-op, a click before any real callback is assigned does nothing
        // instead of failing.
        this.onClickListener = () -> Unit.INSTANCE;

        setHeight();
        View rootView = this.view;
        rootView.setBackground(group.getContext().getDrawable(R.drawable.bro_personal_data_field_background));

        TextView descriptionView = this.descriptionView;
        descriptionView.setVisibility(View.VISIBLE);

        TextView textInputView = this.textInputView;
        // With focus turned off in both modes, the keyboard does not open and the first tap is
        // handled as a click rather than being used to take focus.
        textInputView.setCursorVisible(false);
        textInputView.setFocusable(false);
        textInputView.setFocusableInTouchMode(false);

        View container = this.container;
        // Index 0 covers taps on the container and index 1 covers taps on the text input, so the
        // whole field responds.
        container.setOnClickListener(new ClickableFieldClickListener(this, 0));
        textInputView.setOnClickListener(new ClickableFieldClickListener(this, 1));

        this.onIconClick = new DivPopup$$ExternalSyntheticLambda0(this, 25);
    }
}
