/*
 * Wraps the cashback string shown on the button, and compares, hashes and prints instances only by
 * that string.
 */
package com.yandex.pay.wigets.button.properties;

/**
 * Кешбэк на кнопке
 */
public final class YPayButtonCashback {
    public final String value;

    public YPayButtonCashback(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        // Gives false for any other type, null included; otherwise the two strings decide.
        return o instanceof YPayButtonCashback && this.value.equals(((YPayButtonCashback)o).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "YPayButtonCashback(value=" + this.value + ")";
    }
}
