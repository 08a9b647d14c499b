/*
 * Wraps an infobar in a value object whose equality and hash follow the wrapped infobar alone. The
 * autoHide flag appears only as the constant true in hashCode and toString. Two requests are
 * therefore equal exactly when their infobars are equal.
 */
package com.yandex.browser.tabs.videotranslator;

public final class VideoTranslateInfobarHolder$InfoBarRequest {
    public final VideoTranslateInfoBar infoBar;

    public VideoTranslateInfobarHolder$InfoBarRequest(VideoTranslateInfoBar infoBar) {
        this.infoBar = infoBar;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoTranslateInfobarHolder$InfoBarRequest)) return false;
        VideoTranslateInfobarHolder$InfoBarRequest request = (VideoTranslateInfobarHolder$InfoBarRequest) other;

        if (!infoBar.equals(request.infoBar)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = infoBar.hashCode();
        // The constant term is the same for every request, so the hash still depends only on the
        // infobar.
        result = 31 * result + Boolean.hashCode(true);
        return result;
    }

    @Override
    public final String toString() {
        return "InfoBarRequest(infoBar=" + infoBar + ", autoHide=true)";
    }
}
