/*
 * Supplies the key, title, summary and accessibility text of the video and subtitles translation
 * switch from string resources. The switch stays hidden unless the VIDEO_TRANSLATION feature is
 * enabled.
 */
package com.yandex.browser.preferences.behavior.translator;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public final class VideoTranslatePreferenceAppearance implements PreferenceAppearance {
    public final Resources resources;

    public VideoTranslatePreferenceAppearance(Resources resources) {
        this.resources = resources;
    }

    @Override
    public final int getKeyRes() {
        return R.string.app_preference_key_translator_video_translation;
    }

    @Override
    public final String getTitle() {
        return resources.getString(R.string.bro_settings_enable_video_and_subtitles_translation);
    }

    @Override
    public final String getSummary() {
        return resources.getString(R.string.bro_settings_enable_video_and_subtitles_translation_summary);
    }

    @Override
    public final boolean isVisible() {
        // The flag is checked on every call, so visibility follows its current state rather than
        // its state at construction. This is the same as returning the flag's isEnabled() result
        // directly.
        if (Features.VIDEO_TRANSLATION.isEnabled()) {
            return true;
        }
        return false;
    }

    @Override
    public final String getContentDescription() {
        return resources.getString(R.string.descr_settings_enable_video_and_subtitles_translation);
    }
}
