/*
 * Immutable tip content: explanation text, an inclusive span range within it that is used only
 * when spanEnabled is set, and a title and image URL for a manual.
 */
package com.yandex.iot.qr.ui.tip;

public final class TipData {
    public final String explanation;
    public final boolean spanEnabled;
    public final int spanEndInclusive;
    public final int spanStartInclusive;
    public final String manualTitle;
    public final String manualImageUrl;

    /**
     * Text-only tip: the span is disabled at 0..0, and both manual strings are empty rather than
     * null.
     */
    public TipData(String explanation) {
        this(0, 0, explanation, "", "", false);
    }

    public TipData(int spanStartInclusive, int spanEndInclusive, String explanation, String manualTitle, String manualImageUrl, boolean spanEnabled) {
        this.explanation = explanation;
        this.spanEnabled = spanEnabled;
        this.spanStartInclusive = spanStartInclusive;
        this.spanEndInclusive = spanEndInclusive;
        this.manualTitle = manualTitle;
        this.manualImageUrl = manualImageUrl;
    }
}
