/*
 * Holds the eight colors of the screenshot share screen as one immutable value, each stored as a
 * long color value from the Compose graphics package. Equality, hashing and the text form all
 * cover the same eight fields, so two instances built from the same colors compare equal and hash
 * alike.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.compose.ui.graphics.Color;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

public final class ScreenshotShareColors {
    public final long backgroundAccent;
    public final long backgroundQuaternary;
    public final long backgroundSecondary;
    public final long fill18;
    public final long fill6;
    public final long textAndIconsDisabled;
    public final long textAndIconsPrimary;
    public final long textAndIconsPrimaryInverted;

    /**
     * Parameters come in a different order from the field declarations: backgroundSecondary first,
     * then backgroundQuaternary, backgroundAccent, the three text-and-icon colors, fill6 and
     * fill18. Since all of them are long, swapping two still compiles, so callers must keep to
     * this order.
     */
    public ScreenshotShareColors(long backgroundSecondary, long backgroundQuaternary, long backgroundAccent, long textAndIconsPrimary, long textAndIconsPrimaryInverted, long textAndIconsDisabled, long fill6, long fill18) {
        this.backgroundSecondary = backgroundSecondary;
        this.backgroundQuaternary = backgroundQuaternary;
        this.backgroundAccent = backgroundAccent;
        this.textAndIconsPrimary = textAndIconsPrimary;
        this.textAndIconsPrimaryInverted = textAndIconsPrimaryInverted;
        this.textAndIconsDisabled = textAndIconsDisabled;
        this.fill6 = fill6;
        this.fill18 = fill18;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and every other type; because the class is final, only
        // ScreenshotShareColors itself can pass this check.
        if (!(obj instanceof ScreenshotShareColors)) {
            return false;
        }
        ScreenshotShareColors screenshotShareColors = (ScreenshotShareColors) obj;
        // Compares the colors one by one through ColorApp.equals_impl0 and stops at the first that
        // differs; the fields are the same eight that hashCode and toString use.
        return androidx.compose.ui.graphics.ColorApp.equals_impl0(this.backgroundSecondary, screenshotShareColors.backgroundSecondary) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.backgroundQuaternary, screenshotShareColors.backgroundQuaternary) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.backgroundAccent, screenshotShareColors.backgroundAccent) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.textAndIconsPrimary, screenshotShareColors.textAndIconsPrimary) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.textAndIconsPrimaryInverted, screenshotShareColors.textAndIconsPrimaryInverted) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.textAndIconsDisabled, screenshotShareColors.textAndIconsDisabled) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.fill6, screenshotShareColors.fill6) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.fill18, screenshotShareColors.fill18);
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order: the hash of backgroundSecondary times 31 seeds
        // the nested calls to m, each of which takes the running value, the factor 31 and the next
        // field, and the hash of fill18 is added last. Any field added to equals must be added
        // here too, so that equal objects keep equal hashes.
        return Long.hashCode(this.fill18) + TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(Long.hashCode(this.backgroundSecondary) * 31, 31, this.backgroundQuaternary), 31, this.backgroundAccent), 31, this.textAndIconsPrimary), 31, this.textAndIconsPrimaryInverted), 31, this.textAndIconsDisabled), 31, this.fill6);
    }

    @Override
    public String toString() {
        String data = androidx.compose.ui.graphics.ColorApp.toString_impl(this.backgroundSecondary);
        String data2 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.backgroundQuaternary);
        String data3 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.backgroundAccent);
        String data4 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconsPrimary);
        String data5 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconsPrimaryInverted);
        String data6 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconsDisabled);
        String data7 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.fill6);
        String data8 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.fill18);
        // Builds the text in constructor order, rendering each color through
        // ColorApp.toString_impl rather than as a raw long.
        StringBuilder builder = ZoomStateImpl$$ExternalSyntheticOutline0.m("ScreenshotShareColors(backgroundSecondary=", data, ", backgroundQuaternary=", data2, ", backgroundAccent=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(builder, data3, ", textAndIconsPrimary=", data4, ", textAndIconsPrimaryInverted=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(builder, data5, ", textAndIconsDisabled=", data6, ", fill6=");
        builder.append(data7);
        builder.append(", fill18=");
        builder.append(data8);
        builder.append(")");
        return builder.toString();
    }
}
