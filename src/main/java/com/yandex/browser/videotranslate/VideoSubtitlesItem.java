/*
 * Immutable value describing one subtitles option: a title, a source string, and whether the
 * option is local and whether highlighting is available. Equality and hashing cover all four
 * fields, so items can serve as map keys or set members.
 */
package com.yandex.browser.videotranslate;

import java.util.Objects;

public class VideoSubtitlesItem {
    public final String mSource;
    public final String mTitle;
    public final boolean mIsLocal;
    public final boolean mIsHighlightAvailable;

    public VideoSubtitlesItem(String title, String source, boolean isLocal, boolean isHighlightAvailable) {
        this.mTitle = title;
        this.mSource = source;
        this.mIsLocal = isLocal;
        this.mIsHighlightAvailable = isHighlightAvailable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoSubtitlesItem)) {
            return false;
        }
        VideoSubtitlesItem videoSubtitlesItem = (VideoSubtitlesItem) other;
        // The booleans are compared first as a cheap filter; title and source use String.equals on
        // this instance's fields, so both must be non-null here.
        return this.mIsLocal == videoSubtitlesItem.mIsLocal && this.mIsHighlightAvailable == videoSubtitlesItem.mIsHighlightAvailable && this.mTitle.equals(videoSubtitlesItem.mTitle) && this.mSource.equals(videoSubtitlesItem.mSource);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the four fields that equals compares, so equal items always share a hash
        // code.
        return Objects.hash(this.mTitle, this.mSource, Boolean.valueOf(this.mIsLocal), Boolean.valueOf(this.mIsHighlightAvailable));
    }
}
