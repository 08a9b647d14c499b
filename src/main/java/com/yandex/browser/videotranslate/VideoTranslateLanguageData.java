/*
 * Immutable pair of a language title and code, compared and hashed by both fields so it can serve
 * as a map key or set member.
 */
package com.yandex.browser.videotranslate;

import java.util.Objects;

public class VideoTranslateLanguageData {
    public final String mCode;
    public final String mTitle;

    public VideoTranslateLanguageData(String title, String code) {
        this.mTitle = title;
        this.mCode = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoTranslateLanguageData)) {
            return false;
        }
        VideoTranslateLanguageData videoTranslateLanguageData = (VideoTranslateLanguageData) other;
        // Both fields must match, and this instance's title and code must be non-null for
        // String.equals to be called.
        return this.mTitle.equals(videoTranslateLanguageData.mTitle) && this.mCode.equals(videoTranslateLanguageData.mCode);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal objects always hash alike.
        return Objects.hash(this.mTitle, this.mCode);
    }
}
