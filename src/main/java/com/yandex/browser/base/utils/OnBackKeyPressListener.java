/*
 * Callback invoked on a back key press, returning a boolean result.
 */
package com.yandex.browser.base.utils;

public interface OnBackKeyPressListener {
    boolean onBackKeyPressed();
}
