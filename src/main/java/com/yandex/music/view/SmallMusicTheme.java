/*
 * An immutable set of colors and sizes for the small music bar. The constructor supplies ten
 * values, and bits of defaultsMask can reset strokeColor and strokeWidth to 0. width is always -1
 * and visibilityAnimationType is always 2. equals, hashCode and toString all cover the same twelve
 * fields, so a field added to one must be added to the other two to keep equal themes hashing
 * alike.
 */
package com.yandex.music.view;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class SmallMusicTheme {
    public final int backgroundColor;
    public final int buttonColor;
    public final int dividerColor;
    public final float coverCornerRadius;
    public final int cornerRadius;
    public final int strokeWidth;
    public final int subtitleColor;
    public final int strokeColor;
    public final int stubColor;
    public final int titleColor;
    /**
     * Every theme carries these same two values, so they never make two themes unequal.
     */
    public final int width = -1;
    public final int visibilityAnimationType = 2;

    // defaultsMask marks arguments that fall back to their defaults (bit 0x40: strokeColor, bit 0x800: strokeWidth)
    public SmallMusicTheme(int backgroundColor, int titleColor, int subtitleColor, int buttonColor, int stubColor, int dividerColor, int strokeColor, int cornerRadius, float coverCornerRadius, int strokeWidth, int defaultsMask, int ignored) {
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        this.buttonColor = buttonColor;
        this.stubColor = stubColor;
        this.dividerColor = dividerColor;
        // Example: defaultsMask 2112 has both 64 and 2048 set, so strokeColor and strokeWidth both
        // become 0 whatever was passed. A mask of 0 keeps both arguments.
        if ((defaultsMask & 64) != 0) {
            strokeColor = 0;
        }
        this.strokeColor = strokeColor;
        this.cornerRadius = cornerRadius;
        this.coverCornerRadius = coverCornerRadius;
        if ((defaultsMask & 2048) != 0) {
            strokeWidth = 0;
        }
        this.strokeWidth = strokeWidth;
    }

    public final boolean equals(Object obj) {
        // The same reference returns true at once, and any object that is not a SmallMusicTheme,
        // null included, returns false.
        if (this != obj) {
            if (obj instanceof SmallMusicTheme) {
                SmallMusicTheme smallMusicTheme = (SmallMusicTheme) obj;
                // Float.compare treats two NaN radii as equal and tells 0.0 apart from -0.0, which
                // plain != would not.
                if (this.backgroundColor != smallMusicTheme.backgroundColor || this.titleColor != smallMusicTheme.titleColor || this.subtitleColor != smallMusicTheme.subtitleColor || this.buttonColor != smallMusicTheme.buttonColor || this.stubColor != smallMusicTheme.stubColor || this.dividerColor != smallMusicTheme.dividerColor || this.strokeColor != smallMusicTheme.strokeColor || this.cornerRadius != smallMusicTheme.cornerRadius || Float.compare(this.coverCornerRadius, smallMusicTheme.coverCornerRadius) != 0 || this.strokeWidth != smallMusicTheme.strokeWidth || this.width != smallMusicTheme.width || this.visibilityAnimationType != smallMusicTheme.visibilityAnimationType) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    // The two zeros stand for marginHorizontal and marginVertical, which are always 0
    public final int hashCode() {
        // Starts from backgroundColor's hash times 31, then passes each later field together with
        // the running value through the helper calls in the same order equals checks them. The
        // float goes through its own helper, and visibilityAnimationType is added last.
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.visibilityAnimationType) + TLocalIoTSource$$ExternalSyntheticOutline0.m(this.width, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.strokeWidth, PendingValue$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(this.cornerRadius, TLocalIoTSource$$ExternalSyntheticOutline0.m(0, TLocalIoTSource$$ExternalSyntheticOutline0.m(0, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.strokeColor, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.dividerColor, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.stubColor, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.buttonColor, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.subtitleColor, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.titleColor, Integer.hashCode(this.backgroundColor) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), this.coverCornerRadius, 31), 31), 31);
    }

    public final String toString() {
        // All labels and values go into one StringBuilder. The margins appear only as fixed text
        // inside a label, not as fields.
        StringBuilder m = ZoomStateImpl$$ExternalSyntheticOutline0.m(this.backgroundColor, "SmallMusicTheme(backgroundColor=", ", titleColor=", ", subtitleColor=", this.titleColor);
        PendingValue$$ExternalSyntheticOutline0.m(this.subtitleColor, this.buttonColor, ", buttonColor=", ", stubColor=", m);
        PendingValue$$ExternalSyntheticOutline0.m(this.stubColor, this.dividerColor, ", dividerColor=", ", strokeColor=", m);
        PendingValue$$ExternalSyntheticOutline0.m(this.strokeColor, this.cornerRadius, ", marginHorizontal=0, marginVertical=0, cornerRadius=", ", coverCornerRadius=", m);
        m.append(this.coverCornerRadius);
        m.append(", strokeWidth=");
        m.append(this.strokeWidth);
        m.append(", width=");
        m.append(this.width);
        m.append(", visibilityAnimationType=");
        int i = this.visibilityAnimationType;
        // Maps 1, 2 and 3 to NO_ANIMATION, TRANSLATE and FADE, and any other value to the text
        // null. Because the field is always 2, the output always ends with
        // visibilityAnimationType=TRANSLATE).
        m.append(i != 1 ? i != 2 ? i != 3 ? "null" : "FADE" : "TRANSLATE" : "NO_ANIMATION");
        m.append(")");
        return m.toString();
    }
}
