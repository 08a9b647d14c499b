/*
 * Video data event carrying a rectangle measured in pixels, stored by reference as given.
 */
package com.yandex.browser.summarization.internal.data.model.video;

import android.graphics.Rect;

public final class SummarizationVideoData$VideoRect implements SummarizationVideoData {
    public final Rect rectPx;

    public SummarizationVideoData$VideoRect(Rect rectPx) {
        this.rectPx = rectPx;
    }
}
