/*
 * A labeled text field with an optional copy icon that inflates its own layout and then configures
 * itself from XML attributes: label, icon visibility, input type, hint and an optional maximum
 * length. Callers read and write the text through getFieldText and setFieldText and check it with
 * isFieldEmpty. A copy listener is wrapped in a click handler on the icon, and enableEditing
 * switches the edit text on.
 */
package com.yandex.browser.passman.cardman.detailview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.personaldata.ui.view.FieldViewClickListener;
import com.yandex.yazeka.R;

public class CardDetailDataFieldView extends ConstraintLayout {
    public interface CopyClickListener {}

    public final TextView mLabelTextView;
    public final EditText mEditFieldView;
    public final ImageView mCopyImageView;

    public CardDetailDataFieldView(Context context) {
        this(context, null);
    }

    public CardDetailDataFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardDetailDataFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing attachToRoot true makes the inflated children children of this view, so the
        // lookups below must come after this call.
        LayoutInflater.from(getContext()).inflate(R.layout.bro_settings_credit_card_detail_data_field_view, this, true);
        this.mLabelTextView = (TextView) ViewUtils.findViewById(R.id.bro_card_detail_data_field_label, this);
        this.mEditFieldView = (EditText) ViewUtils.findViewById(R.id.bro_card_detail_data_field_edit, this);
        this.mCopyImageView = (ImageView) ViewUtils.findViewById(R.id.bro_card_detail_data_field_copy, this);

        // A view built in code has no attributes: the layout's own label, hint and input type
        // stay, and no length filter is added.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs,
                com.yandex.browser.lib.passman.R$styleable.CardDetailDataFieldView,
                0, 0);
        // Indices refer to attributes of the CardDetailDataFieldView styleable.
        try {
            mLabelTextView.setText(typedArray.getString(3));
            // When the attribute is absent the default false hides the icon with GONE, so it takes
            // no space.
            mCopyImageView.setVisibility(typedArray.getBoolean(4, false) ? View.VISIBLE : View.GONE);
            mEditFieldView.setInputType(typedArray.getInt(2, InputType.TYPE_CLASS_TEXT));
            mEditFieldView.setHint(typedArray.getString(0));

            // The default -1 means no limit. A value of 0 would pass the check and block all
            // input, and setFilters replaces any filters the layout set.
            int maxInputLength = typedArray.getInt(1, -1);
            if (maxInputLength >= 0) {
                mEditFieldView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputLength)});
            }
        } finally {
            // Recycling in finally returns the array even if one of the setters above throws.
            typedArray.recycle();
        }
    }

    public String getFieldText() {
        return mEditFieldView.getText().toString();
    }

    public void setFieldText(String fieldText) {
        mEditFieldView.setText(fieldText);
    }

    public void setCopyClickListener(final CopyClickListener listener) {
        mCopyImageView.setOnClickListener(new FieldViewClickListener(1, this, listener));
    }

    /**
     * Setting all three flags lets the field take input and take focus from touch. Nothing in this
     * class turns them off again.
     */
    public final void enableEditing() {
        mEditFieldView.setEnabled(true);
        mEditFieldView.setFocusable(true);
        mEditFieldView.setFocusableInTouchMode(true);
    }

    /**
     * Only a zero-length text counts as empty, so a single space makes this return false.
     */
    public final boolean isFieldEmpty() {
        return mEditFieldView.getText().length() == 0;
    }
}
