/*
 * Holds a static int table with one slot per PlayerVoice constant, filled once when the class
 * loads.
 */
package com.yandex.browser.books.tts.data;

import com.yandex.browser.books.tts.PlayerVoice;

public abstract class BookVocalizationRequester$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Every slot starts at 0, and only index 1 is set to 1. A lookup by ordinal therefore
        // gives 1 for the constant at ordinal 1 and 0 for every other constant.
        int[] mapping = new int[PlayerVoice.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
