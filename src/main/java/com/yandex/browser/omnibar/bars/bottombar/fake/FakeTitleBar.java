package com.yandex.browser.omnibar.bars.bottombar.fake;

import android.view.View;
import android.widget.TextView;

import com.yandex.browser.keyboard.KeyboardTeaser;

/**
 * The title bar of a fake bottom control: its container, its label, an optional prompt and an
 * optional background, and the title colour last applied to the label. The fake control views
 * build it and FakeBottomControlViewController shows, hides, fills and sizes it.
 */
public final class FakeTitleBar {
    /** The title bar's container view, shown or hidden as a whole. */
    public final View offsetPx;
    /** The label that shows the omnibar text. */
    public final TextView exactSizePx;
    /** The prompt part, or null. */
    public final Object rectPx;
    /** The background view, wrapped so that it can be moved and sized, or null. */
    public final KeyboardTeaser bitmap;
    /** The title colour last set on the label. */
    public int index;

    /**
     * defaultsMask marks the optional arguments the caller left out (4: the prompt, 8: the
     * background); callers pass null for them.
     */
    public FakeTitleBar(View container, TextView label, Object prompt, View background, int defaultsMask) {
        this.offsetPx = container;
        this.exactSizePx = label;
        this.rectPx = prompt;
        this.bitmap = background == null ? null : new KeyboardTeaser(background);
    }
}
