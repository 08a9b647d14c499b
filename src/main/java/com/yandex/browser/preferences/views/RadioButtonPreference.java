/*
 * Boolean preference whose check widget is a radio button inflated from the redesign layout.
 */
package com.yandex.browser.preferences.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.yandex.yazeka.R;

public final class RadioButtonPreference extends BaseBooleanPreference {

    public final PreferenceViewParams mParams;

    public RadioButtonPreference(Context context, PreferenceViewParams params) {
        super(context);
        this.mParams = params;
    }

    @Override // com.yandex.browser.preferences.views.BaseBooleanPreference
    public CompoundButton getCheckWidget(ViewGroup container) {
        // Inflated without attaching, so the caller places it.
        RadioButton inflate = (RadioButton) LayoutInflater.from(container.getContext()).inflate(R.layout.bro_settings_item_radio_button_redesign, container, false);
        PreferenceViewParams params = this.mParams;
        // With params, all four padding values are replaced and only the right side is non-zero;
        // null params keep the layout's padding.
        if (params != null) {
            inflate.setPadding(0, 0, params.paddingEndPx, 0);
        }
        return inflate;
    }
}
