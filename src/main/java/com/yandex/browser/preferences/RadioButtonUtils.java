package com.yandex.browser.preferences;

import android.graphics.drawable.Drawable;
import android.widget.RadioButton;

/**
 * Settings rows show their radio mark at the end of the row, after the text.
 */
public final class RadioButtonUtils {
    private RadioButtonUtils() {
    }

    /** Moves the button's mark from the start to the end drawable. */
    public static void setDrawableEnd(RadioButton radioButton) {
        Drawable mark = radioButton.getButtonDrawable();
        radioButton.setButtonDrawable(null);
        radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mark, null);
    }
}
