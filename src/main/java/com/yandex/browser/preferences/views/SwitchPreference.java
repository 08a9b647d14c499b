/*
 * Boolean preference whose check widget is a switch, optionally inflated under its own theme.
 */
package com.yandex.browser.preferences.views;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.yandex.yazeka.R;

public class SwitchPreference extends BaseBooleanPreference {

    /**
     * Theme resource for the switch; null means the container's theme.
     */
    public final Integer mTheme;

    public SwitchPreference(Context context, Integer num) {
        super(context);
        mTheme = num;
    }

    @Override // com.yandex.browser.preferences.views.BaseBooleanPreference
    public CompoundButton getCheckWidget(ViewGroup container) {
        Integer num = mTheme;
        // Wrapping the container context in a ContextThemeWrapper makes the inflated switch pick
        // up attributes from the given theme.
        return (CompoundButton) LayoutInflater.from(num != null ? new ContextThemeWrapper(container.getContext(), num.intValue()) : container.getContext()).inflate(R.layout.bro_settings_item_switch_compat, container, false);
    }
}
