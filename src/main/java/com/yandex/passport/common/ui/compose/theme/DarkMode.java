/*
 * Immutable boolean flag with value equality. Instances are equal and hash alike when isDark
 * matches, and print as DarkMode(isDark=...).
 */
package com.yandex.passport.common.ui.compose.theme;

public final class DarkMode {
    public final boolean isDark;

    public DarkMode(boolean isDark) {
        this.isDark = isDark;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check returns early before the type test, and the result is the same either
        // way.
        if (this == obj) {
            return true;
        }
        return (obj instanceof DarkMode) && this.isDark == ((DarkMode) obj).isDark;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isDark);
    }

    @Override
    public final String toString() {
        return "DarkMode(isDark=" + this.isDark + ')';
    }
}
