/*
 * Immutable value describing a toggle button: a text resource, plus a background and a text colour
 * in both plain and selected forms. The colours are stored as longs. equals compares the text with
 * equals and each colour with ColorApp.equals_impl0. hashCode uses the text's value and the four
 * colours.
 */
package ru.yandex.mt.compose.components.toggle;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.compose.ui.graphics.Color;

import ru.yandex.mt.compose.components.common.ComposeTextResource;

public final class ButtonToggleConfig {
    public final long backgroundColor;
    public final long selectedBackgroundColor;
    public final long selectedTextColor;
    public final long textColor;
    /**
     * Must not be null, because equals calls buttonText.equals and hashCode calls
     * buttonText.getValue().
     */
    public final ComposeTextResource.ValueResource buttonText;

    /**
     * Stores the arguments as given, with no checks, so a null buttonText is accepted here and
     * fails only later in equals or hashCode.
     */
    public ButtonToggleConfig(ComposeTextResource.ValueResource buttonText, long backgroundColor, long selectedBackgroundColor, long textColor, long selectedTextColor) {
        this.buttonText = buttonText;
        this.backgroundColor = backgroundColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null, so no null check is needed before the
        // cast.
        if (!(obj instanceof ButtonToggleConfig)) {
            return false;
        }
        ButtonToggleConfig buttonToggleConfig = (ButtonToggleConfig) obj;
        // The text is compared first, so a mismatched text skips every colour comparison.
        return this.buttonText.equals(buttonToggleConfig.buttonText) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.backgroundColor, buttonToggleConfig.backgroundColor) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.selectedBackgroundColor, buttonToggleConfig.selectedBackgroundColor) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.textColor, buttonToggleConfig.textColor) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.selectedTextColor, buttonToggleConfig.selectedTextColor);
    }

    @Override
    public final int hashCode() {
        // The text value's hash is multiplied by 961, which is 31 times 31. For example, a value
        // hashing to 2 starts at 1922.
        int textHash = PendingValue$$ExternalSyntheticOutline0.m(this.buttonText.getValue().hashCode() * 961, 31, false);
        // The four colour longs are folded in one after another, each with 31. The remaining
        // arguments and Integer.hashCode(4) are literals, the same for every instance.
        return Integer.hashCode(4) + TLocalIoTSource$$ExternalSyntheticOutline0.m(12, TLocalIoTSource$$ExternalSyntheticOutline0.m(24, TLocalIoTSource$$ExternalSyntheticOutline0.m(12, TLocalIoTSource$$ExternalSyntheticOutline0.m(4, TLocalIoTSource$$ExternalSyntheticOutline0.m(8, TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(textHash, 31, this.backgroundColor), 31, this.selectedBackgroundColor), 31, this.textColor), 31, this.selectedTextColor), 31), 31), 31), 31), 31);
    }
}
