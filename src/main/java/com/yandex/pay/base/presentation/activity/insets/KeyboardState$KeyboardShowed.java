/*
 * Stateless singleton for the keyboard-shown state; share INSTANCE rather than creating new
 * objects.
 */
package com.yandex.pay.base.presentation.activity.insets;

public final class KeyboardState$KeyboardShowed implements KeyboardState {
    public static final KeyboardState$KeyboardShowed INSTANCE = new KeyboardState$KeyboardShowed();
}
