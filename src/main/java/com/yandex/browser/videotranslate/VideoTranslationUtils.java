/*
 * Decides whether video translation is on by default. It is on when the device language is one of
 * five listed codes, or an Indonesian code while the Indonesia feature flag is enabled, or when
 * the configured country belongs to the CIS region group. Example: language "in" with the flag off
 * and a country outside the group gives false.
 */
package com.yandex.browser.videotranslate;

import kotlin.collections.ArraysKt;
import com.yandex.browser.base.utils.Regions;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;

import java.util.Locale;
import java.util.Set;


public abstract class VideoTranslationUtils {
    public static final Set videoTranslationAppLanguages = ArraysKt.toSet(new String[]{"ru", "be", "kk", "uz", "uk"});
    /**
     * Both codes are listed because Locale.getLanguage may report Indonesian as either "in" or
     * "id", depending on the Java runtime.
     */
    public static final Set indonesianLanguages = ArraysKt.toSet(new String[]{"in", "id"});

    public static final boolean getVideoTranslationPreferenceDefault() {
        String language = Locale.getDefault().getLanguage();
        // Short-circuiting means the feature flag is consulted only for Indonesian languages, and
        // the country lookup runs only when both language checks fail.
        return videoTranslationAppLanguages.contains(language) || (indonesianLanguages.contains(language) && Features.VIDEO_TRANSLATION_IN_INDONESIA.isEnabled()) || Regions.isFromGroup(ConfigCore.getCountryCode(), Regions.GROUP_CIS);
    }
}
