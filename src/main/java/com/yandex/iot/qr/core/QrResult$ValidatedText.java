/*
 * Immutable result that wraps one string. Equality and hashing use the text's content, so two
 * instances with equal text are interchangeable.
 */
package com.yandex.iot.qr.core;

public final class QrResult$ValidatedText implements QrResult {
    public final String text;

    public QrResult$ValidatedText(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof QrResult$ValidatedText))
            return false;
        QrResult$ValidatedText other = (QrResult$ValidatedText) obj;
        // Compares by content, not identity: String.equals matches the strings character by
        // character.
        return text.equals(other.text);
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return "ValidatedText(text=" + text + ")";
    }
}
