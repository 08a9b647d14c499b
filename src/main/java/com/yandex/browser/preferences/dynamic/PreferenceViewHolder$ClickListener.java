package com.yandex.browser.preferences.dynamic;

import android.view.View;

/**
 * The settings row's click listener: passes the click on to its holder. Moved, body unchanged, out
 * of androidx.preference.PreferenceApp$1 (kind 14).
 */
public final class PreferenceViewHolder$ClickListener implements View.OnClickListener {
    public final PreferenceViewHolder holder;

    public PreferenceViewHolder$ClickListener(PreferenceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.click();
    }
}
