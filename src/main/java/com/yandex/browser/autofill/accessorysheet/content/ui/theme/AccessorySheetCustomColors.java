/*
 * Value holder for two colors kept as packed long values, one for suggestions and one for
 * secondary text. Equality compares each pair through ColorApp.equals_impl0, and toString renders
 * each through ColorApp.toString_impl.
 */
package com.yandex.browser.autofill.accessorysheet.content.ui.theme;


public final class AccessorySheetCustomColors {

    public final long suggestion;
    public final long secondaryText;

    public AccessorySheetCustomColors(long suggestion, long secondaryText) {
        this.suggestion = suggestion;
        this.secondaryText = secondaryText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccessorySheetCustomColors)) {
            return false;
        }
        AccessorySheetCustomColors otherColors = (AccessorySheetCustomColors) other;
        if (!androidx.compose.ui.graphics.ColorApp.equals_impl0(this.suggestion, otherColors.suggestion)) {
            return false;
        }
        if (!androidx.compose.ui.graphics.ColorApp.equals_impl0(this.secondaryText, otherColors.secondaryText)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is 31 times the suggestion hash plus the secondary text hash. Hashes 2 and 5
        // give 2*31+5 = 67, while swapping the colors gives 5*31+2 = 157, so the field order
        // matters.
        return Long.hashCode(this.secondaryText) + (Long.hashCode(this.suggestion) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessorySheetCustomColors(suggestion=");
        sb.append(androidx.compose.ui.graphics.ColorApp.toString_impl(this.suggestion));
        sb.append(", secondaryText=");
        sb.append(androidx.compose.ui.graphics.ColorApp.toString_impl(this.secondaryText));
        sb.append(")");


        return sb.toString();
    }
}
