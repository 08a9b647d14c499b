/*
 * Immutable wrapper around the isWhiteLabel flag. Equality and hashing depend only on that flag,
 * and toString prints WhileLabel(isWhiteLabel=...).
 */
package com.yandex.passport.common.ui.compose.theme;

public final class WhileLabel {
    public final boolean isWhiteLabel;

    public WhileLabel(boolean isWhiteLabel) {
        this.isWhiteLabel = isWhiteLabel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or another type fails the instanceof test, so the method returns false.
        return (obj instanceof WhileLabel) && this.isWhiteLabel == ((WhileLabel) obj).isWhiteLabel;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isWhiteLabel);
    }

    @Override
    public final String toString() {
        return "WhileLabel(isWhiteLabel=" + this.isWhiteLabel + ')';
    }
}
