/*
 * Edit field with paste span stripping that opens the soft keyboard by itself when it is attached,
 * when it gains focus or when its window gains focus. It does so only if it holds both window and
 * view focus, shows soft input on focus, and has a keyboard controller set that reports the
 * keyboard closed.
 */
package com.yandex.browser.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController;

public class ForceKeyboardEditText extends ClearPasteSpansEditText {
    /**
     * Assigned from outside. While it is null the keyboard is not forced, and any value must be a
     * BrowserKeyboardController because updateKeyboardState casts it.
     */
    public KeyboardController mKeyboardController;

    public ForceKeyboardEditText(Context context) {
        super(context);
    }

    public ForceKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForceKeyboardEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateKeyboardState();
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateKeyboardState();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        updateKeyboardState();
    }

    public final void updateKeyboardState() {
        // The null test comes before the casts. The keyboard-opened test stops repeated focus
        // events from calling showKeyboard again.
        if (hasWindowFocus() && isFocused() && getShowSoftInputOnFocus()
                && mKeyboardController != null
                && !((BrowserKeyboardController) mKeyboardController).isKeyboardOpened()) {
            ((BrowserKeyboardController) mKeyboardController).showKeyboard(this);
        }
    }
}
