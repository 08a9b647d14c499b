/*
 * Factory for the basic settings row. It inflates bro_settings_item against the parent without
 * attaching it, applies the button class name accessibility helper, and wraps the view in a
 * PreferenceViewHolder.
 */
package com.yandex.browser.preferences.dynamic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.yazeka.R;

public class PreferenceViewHolderProvider {
    public PreferenceViewHolder$OnPreferenceItemClickListener mOnPreferenceItemClickListener;

    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.bro_settings_item, parent, false);
    }

    public PreferenceViewHolder createViewHolderInstance(ViewGroup parent) {
        View view = this.createView(parent);
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(view, false);
        PreferenceViewHolder preferenceViewHolder = new PreferenceViewHolder(view);
        // The listener is copied when the holder is created, so changing
        // mOnPreferenceItemClickListener later leaves existing holders unchanged.
        preferenceViewHolder.mPreferenceItemClickListener = this.mOnPreferenceItemClickListener;
        return preferenceViewHolder;
    }
}
