/*
 * When the context-search preference is on, trims the selected text, replaces it with "" if it is
 * shorter than a minimum, and cuts it to a maximum length. Both limits are read from the
 * CONTEXT_SEARCH_SERP config once, in the constructor, so later config changes do not affect an
 * instance that already exists.
 */
package com.yandex.browser.contextsearch;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.preferences.PreferencesManager;

import kotlin.text.StringsKt;

public final class ContextSelectionSearchTextPreprocessor implements SelectionSearchTextPreprocessor {
    public final PreferencesManager preferencesManager;
    public final int minCharsCount;
    public final int maxCharsCount;
    public ContextSelectionSearchTextPreprocessor(PreferencesManager preferencesManager) {
        FabTabFeature feature = Features.CONTEXT_SEARCH_SERP;
        feature.getClass();
        // The minimum is 3 while the feature is disabled; when the feature is enabled the value is
        // read with no fallback.
        int minCounts = feature.isEnabled() ? feature.getIntParamUnchecked("min_chars_count") : 3;
        int textCounts = ConfigCore.getIntParam(feature, "max_chars_count", 4000);
        this.minCharsCount = minCounts;
        this.maxCharsCount = textCounts;
        this.preferencesManager = preferencesManager;
    }

    public final String preprocess(String text) {
        // When the preference is off, text passes through as given, without even a trim.
        if (!(Boolean) preferencesManager.contextSearchEnabled.retrieve()) {
            return text;
        } else {
            String str = StringsKt.trim(text).toString();
            if (str.length() < this.minCharsCount) {
                return "";
            } else {
                // With limits 3 and 4000, "  ab " trims to "ab" and becomes "", while a
                // 5000-character string keeps its first 4000 characters.
                return str.length() > this.maxCharsCount ? StringsKt.take(str, this.maxCharsCount) : str;
            }
        }
    }
}
