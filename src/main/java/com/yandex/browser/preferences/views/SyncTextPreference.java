/*
 * Sync settings text row showing only its title, in one of two layouts chosen at inflation time.
 */
package com.yandex.browser.preferences.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.yazeka.R;

/**
 * Text item in sync settings
 */
public final class SyncTextPreference extends Preference {

    public SyncTextPreference(Context context) {
        super(context);
    }

    @Override // com.yandex.browser.preferences.views.Preference
    public View getView(ViewGroup container) {
        View inflate;
        Context context = container.getContext();
        // The condition is checked each time a view is built, so a later call can produce the
        // other layout.
        if (CompositeConditions.isTabGroupSyncUiEnabled()) {
            inflate = LayoutInflater.from(context).inflate(R.layout.bro_settings_item_sync_text_v2, container, false);
        } else {
            inflate = LayoutInflater.from(context).inflate(R.layout.bro_settings_item_sync_text, container, false);

        }
        ((TextView) inflate.findViewById(R.id.title)).setText(this.mViewModel.mTitle);
        return inflate;
    }
}
