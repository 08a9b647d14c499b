/*
 * Settings row whose item view is itself a radio button. The base view lookup still runs, and then
 * both the title and the button point at the item view. onBind loads the item's checked state, and
 * click forwards the item and then checks the button.
 */
package com.yandex.browser.preferences.dynamic;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.preference.SwitchPreference;

import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;

public final class RadioButtonPreferenceViewHolder extends BooleanPreferenceViewHolder {
    public CompoundButton mRadioButton;
    /**
     * Hides the base class mTitleView, which would still point at the looked-up title view.
     * setTitle is overridden so titles go to this field.
     */
    public TextView mTitleView;
    public PipVideoOverlayHolderImpl$1 mOnBooleanPreferenceChangedListener;
    public final SwitchPreference.Listener mCheckedChangeListener;

    public RadioButtonPreferenceViewHolder(View view) {
        super(view);
        this.mCheckedChangeListener = new SwitchPreference.Listener(this, 3);
    }

    @Override
    public final void click() {
        super.click();
        CompoundButton compoundButton = this.mRadioButton;
        if (compoundButton != null) {
            // Only ever sets true, so a click never unchecks the row.
            compoundButton.setChecked(true);
        }
    }

    @Override
    public final void initViewHolder() {
        super.initViewHolder();
        // The item view itself is the radio button and shows the title.
        View contentView = this.itemView;
        this.mTitleView = (TextView) contentView;
        this.mRadioButton = (CompoundButton) contentView;
    }

    @Override
    public final void onBind(PreferenceItem preferenceItem) {
        BooleanPreferenceItem booleanPreferenceItem = (BooleanPreferenceItem) preferenceItem;
        CompoundButton radioButton = this.mRadioButton;
        if (radioButton != null) {
            // The listener is detached first so that setChecked does not fire
            // mCheckedChangeListener while a recycled view takes on the new item's state. It is
            // attached again after the title is set.
            radioButton.setOnCheckedChangeListener(null);
            radioButton = this.mRadioButton;
            radioButton.setChecked(booleanPreferenceItem.getChecked());
        }
        setTitle(booleanPreferenceItem.getTitle());
        CompoundButton radioButton2 = this.mRadioButton;
        if (radioButton2 != null) {
            radioButton2 = this.mRadioButton;
            radioButton2.setOnCheckedChangeListener(this.mCheckedChangeListener);
        }
        setOnViewClickListener(this.mOnClickListener);
    }

    @Override
    public final void setTitle(String title) {
        PreferenceViewHolder.setText(this.mTitleView, title);
    }
}
