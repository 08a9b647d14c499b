/*
 * Abstract base for holders of checked-state items; it only adds a distinct type to
 * PreferenceViewHolder.
 */
package com.yandex.browser.preferences.dynamic;

import android.view.View;

public abstract class BooleanPreferenceViewHolder extends PreferenceViewHolder {
    public BooleanPreferenceViewHolder(View view) {
        super(view);
    }
}
