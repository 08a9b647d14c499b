/*
 * An immutable value telling the subtitles block whether subtitles are on and whether text
 * highlighting is available. equals compares both flags and hashCode mixes them, so configs with
 * equal flags are equal and hash alike.
 */
package com.yandex.browser.videotranslate.configurator.subtitles;

public final class SubtitlesBlockConfig {
    public final boolean isEnabled;
    public final boolean isHighlightTextAvailable;

    public SubtitlesBlockConfig(boolean isEnabled, boolean isHighlightTextAvailable) {
        this.isEnabled = isEnabled;
        this.isHighlightTextAvailable = isHighlightTextAvailable;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SubtitlesBlockConfig)) return false;
        SubtitlesBlockConfig that = (SubtitlesBlockConfig) object;
        return isEnabled == that.isEnabled && isHighlightTextAvailable == that.isHighlightTextAvailable;
    }

    @Override
    public final int hashCode() {
        // A constant true is folded in between the two flags. For example, (false, true) gives
        // ((1237*31 + 1231)*31 + 1231) = 1228149.
        int result = Boolean.hashCode(isEnabled);
        // Changing the language is always available, so its part of the hash is constant.
        result = result * 31 + Boolean.hashCode(true);
        result = result * 31 + Boolean.hashCode(isHighlightTextAvailable);
        return result;
    }

    @Override
    public final String toString() {
        // The text lists three properties, although only two are stored.
        return "SubtitlesBlockConfig(" +
                "isEnabled=" + isEnabled +
                ", isChangingLanguageAvailable=true" +
                ", isHighlightTextAvailable=" + isHighlightTextAvailable +
                ")";
    }
}
