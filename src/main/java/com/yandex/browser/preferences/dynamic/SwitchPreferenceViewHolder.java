/*
 * Binds a BooleanPreferenceItem to a CompoundButton taken from the row's widget_frame. A state
 * change from the user, through the button or through a click on the whole row, is written to the
 * item, which is held weakly in mWeakPreferenceItem, and then reported to an optional listener.
 * Binding detaches the button listener before setting the stored state, so state pushed from the
 * item is not reported back as a user change. initViewHolder must run before onBind or click to
 * find the button; while mCompoundButton is null, every button step is skipped.
 */
package com.yandex.browser.preferences.dynamic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.yandex.browser.preferences.websitenotifications.OnBooleanPreferenceChangedListener;
import com.yandex.yazeka.R;

public final class SwitchPreferenceViewHolder extends BooleanPreferenceViewHolder {
    /** A user toggle is written to the item, if it is still alive, and then reported. */
    public final CompoundButton.OnCheckedChangeListener mCheckedChangeListener = (buttonView, isChecked) -> {
        BooleanPreferenceItem item = (BooleanPreferenceItem) this.mWeakPreferenceItem.get();
        if (item != null) {
            item.setChecked(isChecked);
            if (this.mOnBooleanPreferenceChangedListener != null) {
                this.mOnBooleanPreferenceChangedListener.onCheckedChanged(item, isChecked);
            }
        }
    };
    public CompoundButton mCompoundButton;
    public OnBooleanPreferenceChangedListener mOnBooleanPreferenceChangedListener;

    public SwitchPreferenceViewHolder(View view) {
        super(view);
    }

    @Override
    public void initViewHolder() {
        super.initViewHolder();
        // widget_frame must exist and be a ViewGroup whose first child is a CompoundButton.
        // SwitchPreferenceViewHolderProvider kind 0 inflates the switch into that frame.
        this.mCompoundButton = (CompoundButton) ((ViewGroup) this.itemView.findViewById(R.id.widget_frame)).getChildAt(0);
    }

    @Override
    public void onBind(PreferenceItem preferenceItem) {
        BooleanPreferenceItem booleanPreferenceItem = (BooleanPreferenceItem) preferenceItem;
        CompoundButton compoundButton = this.mCompoundButton;
        if (compoundButton != null) {
            // A recycled holder may still carry the listener; without detaching it, setChecked
            // would write this value back and notify the listener as if the user had toggled.
            compoundButton.setOnCheckedChangeListener(null);
            this.mCompoundButton.setChecked(booleanPreferenceItem.getChecked());
        }
        String summary = booleanPreferenceItem.getSummary();
        PreferenceViewHolder.setText(this.mSummaryView, summary);
        // The data line stays empty for switch rows; only the summary is shown.
        PreferenceViewHolder.setText(this.mDataView, null);
        setTitle(booleanPreferenceItem.getTitle());
        CompoundButton compoundButton2 = this.mCompoundButton;
        if (compoundButton2 != null) {
            // The listener is attached again only after the state matches the item, so later
            // changes come from the user.
            compoundButton2.setOnCheckedChangeListener(this.mCheckedChangeListener);
        }
        setOnViewClickListener(this.mOnClickListener);
        AccessibilityNodeInfoCompat.AccessibilityActionCompat accessibilityActionCompat = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK;
        boolean checked = booleanPreferenceItem.getChecked();
        View view = this.itemView;
        // The click action's spoken label names what a click will do: the "off" string while
        // checked, the "on" string while unchecked, as of bind time.
        ViewCompat.replaceAccessibilityAction(view, accessibilityActionCompat, checked ? view.getContext().getString(R.string.bro_settings_accessibility_switcher_off_action) : view.getContext().getString(R.string.bro_settings_accessibility_switcher_on_action), null);
    }

    @Override
    public void click() {
        super.click();
        CompoundButton compoundButton = this.mCompoundButton;
        if (compoundButton != null) {
            // A row click flips the button, then reads back the new state so the item and the
            // listener receive the value after the toggle.
            compoundButton.toggle();
            boolean isChecked = this.mCompoundButton.isChecked();
            BooleanPreferenceItem booleanPreferenceItem = (BooleanPreferenceItem) this.mWeakPreferenceItem.get();
            if (booleanPreferenceItem != null) {
                booleanPreferenceItem.setChecked(isChecked);
                OnBooleanPreferenceChangedListener onBooleanPreferenceChangedListener = this.mOnBooleanPreferenceChangedListener;
                if (onBooleanPreferenceChangedListener != null) {
                    onBooleanPreferenceChangedListener.onCheckedChanged(booleanPreferenceItem, isChecked);
                }
            }
        }
    }
}
