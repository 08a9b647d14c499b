/*
 * Boolean preference drawn as a checkbox. The redesign flag, fixed at construction, picks the v2
 * or the original checkbox layout, while storage and toggling come from BaseBooleanPreference.
 */
package com.yandex.browser.preferences.views;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;
import com.yandex.yazeka.R;

public final class CheckboxPreference extends BaseBooleanPreference {

    public final boolean isRedesignEnabled;

    public CheckboxPreference(FragmentActivity activity, boolean isRedesignEnabled) {
        super(activity);
        this.isRedesignEnabled = isRedesignEnabled;
    }

    @Override
    public final CompoundButton getCheckWidget(ViewGroup container) {
        // The inflated view is cast to CheckBox, so both layouts need a CheckBox as their root.
        return (CheckBox) LogLevel$EnumUnboxingLocalUtility.m(container, isRedesignEnabled ? R.layout.bro_settings_item_checkbox_v2 : R.layout.bro_settings_item_checkbox, container, false);
    }
}
