/*
 * Holds integer attribute id arrays for two styleable widgets,
 * CustomTickMarkAndCheckedDrawableStateSeekBar and SausagesProgressBar; a styled-attribute lookup
 * with one of these arrays returns its values in the same order as the entries.
 */
package com.yandex.browser.basecommons;

public abstract class R$styleable {

    /**
     *
     * List of attributes for CustomTickMarkAndCheckedDrawableStateSeekBar.
     */
    public static final int[] CustomTickMarkAndCheckedDrawableStateSeekBar = {
        16843074, 2130971353,
        2130971354,
        2130971361,
        2130971362
    };

    /**
     *
     * List of attributes for SausagesProgressBar.
     */
    public static final int[] SausagesProgressBar = {
            2130968999,
            2130969190,
            2130970636,
            2130970639,
            2130970741,
            2130970742,
            2130971004
    };
}
