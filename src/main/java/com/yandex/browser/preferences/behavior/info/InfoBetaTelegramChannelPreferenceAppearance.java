/*
 * Describes a fixed settings entry linking to the beta channel: a constant key and external-link
 * icon, with the title resolved from the given Resources on each call.
 */
package com.yandex.browser.preferences.behavior.info;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yazeka.R;

public final class InfoBetaTelegramChannelPreferenceAppearance implements PreferenceAppearance {

    public final Resources resources;

    public InfoBetaTelegramChannelPreferenceAppearance(Resources resources) {
        this.resources = resources;
    }

    @Override
    public int getKeyRes() {
        return R.string.app_preference_key_info_beta_telegram_channel;
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.bro_settings_info_beta_telegram_channel_title_v2);
    }

    @Override
    public int getIconRes() {
        return R.drawable.bro_external_link_icon;
    }
}
