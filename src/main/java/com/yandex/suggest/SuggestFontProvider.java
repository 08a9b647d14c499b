/*
 * Supplies typefaces for drawing suggests, by style or as bold and normal; DEFAULT, used by
 * SuggestConfiguration.Builder when none is set, returns null from all three methods.
 */
package com.yandex.suggest;

import android.graphics.Typeface;

public interface SuggestFontProvider {

    Typeface getFont(Type font);

    Typeface getBoldFont();

    Typeface getNormalFont();

    SuggestFontProvider DEFAULT = new SuggestFontProvider() {
        @Override
        public final Typeface getFont(Type font) {
            return null;
        }

        @Override
        public final Typeface getBoldFont() {
            return null;
        }

        @Override
        public final Typeface getNormalFont() {
            return null;
        }
    };

    enum Type {
        REGULAR,
        MEDIUM,
        LIGHT,
        BOLD
    }
}
