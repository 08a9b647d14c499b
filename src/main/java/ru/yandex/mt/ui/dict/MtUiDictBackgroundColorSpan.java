/*
 * Overrides both the paint's text colour and its background colour for the spanned range. As an
 * UpdateAppearance span it changes only how text draws, not its size, so no new layout is needed.
 */
package ru.yandex.mt.ui.dict;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Highlights a piece of dictionary text: draws it in textColor over backgroundColor.
 */
public final class MtUiDictBackgroundColorSpan extends CharacterStyle implements UpdateAppearance {

    public final int textColor;
    public final int backgroundColor;

    public MtUiDictBackgroundColorSpan(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(textColor);
        // The background is drawn behind the text run.
        textPaint.bgColor = backgroundColor;
    }
}
