/*
 * Describes the switch for showing subtitles on videos that cannot be translated. Its key, title,
 * summary and accessibility text come from string resources. It is visible only while the
 * SHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO feature is on, and it can be toggled only while the
 * Boolean held by videoTranslate is true.
 */
package com.yandex.browser.preferences.behavior.translator;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.config.Features;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.yazeka.R;

public final class ShowSubtitlesOnNonTranslatableVideoPreferenceAppearance implements PreferenceAppearance {
    public final PreferenceHolder videoTranslate;
    public final Resources resources;

    public ShowSubtitlesOnNonTranslatableVideoPreferenceAppearance(Resources resources, PreferenceHolder videoTranslate) {
        this.resources = resources;
        this.videoTranslate = videoTranslate;
    }

    @Override
    public final int getKeyRes() {
        return R.string.app_preference_key_show_subtitles_on_non_translatable_video;
    }

    @Override
    public final String getTitle() {
        return resources.getString(R.string.bro_settings_enable_show_subtitles_on_non_translatable_video);
    }

    @Override
    public final String getSummary() {
        return resources.getString(R.string.bro_settings_enable_show_subtitles_on_non_translatable_video_summary);
    }

    @Override
    public final boolean isVisible() {
        return Features.SHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO.isEnabled();
    }

    @Override
    public final boolean isEnabled() {
        // Read on every call, so the enabled state follows the current stored value. retrieve must
        // give a non-null Boolean, or unboxing throws NullPointerException.
        return (Boolean) videoTranslate.retrieve();
    }

    @Override
    public final String getContentDescription() {
        return resources.getString(R.string.descr_settings_enable_show_subtitles_on_non_translatable_video);
    }
}
