package com.yandex.browser.preferences.views;

import android.view.View;

/**
 * A button preference's click listener: a tap on the button view clicks the preference. Moved,
 * bodies unchanged, out of androidx.preference.PreferenceApp$1 (kind 18 for ButtonPreference,
 * kind 19 for SyncButtonPreference).
 */
public final class ButtonPreference$ClickListener implements View.OnClickListener {
    public final ButtonPreference preference;

    public ButtonPreference$ClickListener(ButtonPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onClick(View view) {
        this.preference.click();
    }
}
