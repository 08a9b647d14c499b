/*
 * Mutable slot for the keyboard accessory currently in use; it is null until assigned.
 */
package com.yandex.browser.autofill;

public final class AutofillKeyboardAccessoryHolder {
    public AutofillKeyboardAccessory mCurrentKeyboardAccessory;
}
