/*
 * Holds a subtitle language and its list position as one immutable value, kept by the controller
 * as the last subtitle choice. Equality covers both fields.
 */
package com.yandex.browser.videotranslate;

import com.yandex.browser.videotranslate.configurator.subtitles.SubtitlesLanguageData;

import java.util.Objects;

public final class VideoTranslationController$SubtitlesLanguageInfo {
    public final SubtitlesLanguageData mLanguageData;
    public final int mLanguageIndex;

    public VideoTranslationController$SubtitlesLanguageInfo(SubtitlesLanguageData languageData, int languageIndex) {
        mLanguageData = languageData;
        mLanguageIndex = languageIndex;
    }

    /**
     * Both objects must be exactly this class. Language data is compared with Objects.equals, so
     * two null values match. For example, (data A, 2) equals (data A, 2) but not (data A, 0).
     * hashCode hashes the same two fields.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoTranslationController$SubtitlesLanguageInfo.class != obj.getClass()) {
            return false;
        }
        VideoTranslationController$SubtitlesLanguageInfo subtitlesLanguageInfo =
                (VideoTranslationController$SubtitlesLanguageInfo) obj;
        return mLanguageIndex == subtitlesLanguageInfo.mLanguageIndex
                && Objects.equals(mLanguageData, subtitlesLanguageInfo.mLanguageData);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(mLanguageData, Integer.valueOf(mLanguageIndex));
    }
}
