/*
 * Immutable value for one bar color setup: a theme code, the top and bottom colors, and whether
 * icons should be dark.
 */
package com.yandex.browser.tablist.view;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class TabListBarsColorManager$ColorScheme {
    public final int bottomBarColor;
    public final boolean isDarkIcons;
    /**
     * Theme codes as toString prints them: 1 is LIGHT, 2 is DARK and 3 is INCOGNITO.
     */
    public final int theme;
    public final int topBarColor;

    public TabListBarsColorManager$ColorScheme(int theme, int topBarColor, int bottomBarColor, boolean isDarkIcons) {
        this.theme = theme;
        this.topBarColor = topBarColor;
        this.bottomBarColor = bottomBarColor;
        this.isDarkIcons = isDarkIcons;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TabListBarsColorManager$ColorScheme)) return false;
        TabListBarsColorManager$ColorScheme otherScheme = (TabListBarsColorManager$ColorScheme) other;
        // Two schemes are equal only when all four fields match, so schemes with identical colors
        // still differ if their theme codes differ.
        return this.theme == otherScheme.theme
                && this.topBarColor == otherScheme.topBarColor
                && this.bottomBarColor == otherScheme.bottomBarColor
                && this.isDarkIcons == otherScheme.isDarkIcons;
    }

    @Override
    public final int hashCode() {
        // Builds the hash from the same four fields that equals compares, theme first and
        // isDarkIcons last.
        int result = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.theme) * 31;
        result = TLocalIoTSource$$ExternalSyntheticOutline0.m(this.topBarColor, result, 31);
        result = TLocalIoTSource$$ExternalSyntheticOutline0.m(this.bottomBarColor, result, 31);
        return Boolean.hashCode(this.isDarkIcons) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ColorScheme(theme=");

        int theme = this.theme;
        String themeString;
        if (theme == 1) {
            themeString = "LIGHT";
        } else if (theme == 2) {
            themeString = "DARK";
        } else if (theme == 3) {
            themeString = "INCOGNITO";
        } else {
            // Any other theme code prints as null.
            themeString = "null";
        }

        // Example: the light scheme prints as ColorScheme(theme=LIGHT, topBarColor=…,
        // bottomBarColor=…, isDarkIcons=true), with both colors as plain ints.
        builder.append(themeString)
                .append(", topBarColor=")
                .append(this.topBarColor)
                .append(", bottomBarColor=")
                .append(this.bottomBarColor)
                .append(", isDarkIcons=")
                .append(this.isDarkIcons)
                .append(")");

        return builder.toString();
    }
}
