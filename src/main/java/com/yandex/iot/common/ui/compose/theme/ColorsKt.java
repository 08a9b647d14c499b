/*
 * Defines the app's fixed color palette as packed Compose color values, mostly in Light and Dark
 * pairs that theme-aware getters such as getTextPrimary in ThemeKt choose between. All values are
 * built once, in the static initializer, when the class is first used, and they never change
 * afterward.
 */
package com.yandex.iot.common.ui.compose.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Holds only static final color fields. Each is a long in Compose's packed color form, not a raw
 * ARGB int, so pass it where a Compose Color value is expected.
 */
public abstract class ColorsKt {
    public static final long ActiveColorDark;
    public static final long ActiveColorLight;
    public static final long BackgroundColor;
    public static final long BackgroundModalPrimaryColorDark;
    public static final long BackgroundModalPrimaryColorLight;
    /**
     * Light and Dark variants are separate fields even where they hold the same value, so one can
     * be changed without touching the other.
     */
    public static final long ButtonPrimaryColorDark;
    public static final long ButtonPrimaryColorLight;
    public static final long DisableColorDark;
    public static final long DisableColorLight;
    public static final long ErrorBackgroundColor;
    public static final long IconSecondaryColorDark;
    public static final long IconSecondaryColorLight;
    public static final long InputStrokeColorDark;
    public static final long InputStrokeColorLight;
    public static final long ProgressBarColor;
    public static final long TextLinkColorDark;
    public static final long TextLinkColorLight;
    public static final long TextOnPrimaryColorDark;
    public static final long TextOnPrimaryColorLight;
    public static final long TextOnTertiaryColorDark;
    public static final long TextOnTertiaryColorLight;
    public static final long TextPrimaryColorDark;
    public static final long TextPrimaryColorLight;
    public static final long TextSecondaryColorDark;
    public static final long TextSecondaryColorLight;
    public static final long WarningColorDark;
    public static final long WarningColorLight;

    static {
        // Each call converts a 32-bit ARGB integer into a packed Compose color. The int and long
        // overloads take the same form; the long one is needed for literals above
        // Integer.MAX_VALUE.
        ProgressBarColor = ColorKt.Color(4286207487L);
        BackgroundColor = ColorKt.Color(871429119);
        ErrorBackgroundColor = ColorKt.Color(3003121664L);
        TextPrimaryColorLight = ColorKt.Color(3422552064L);
        TextPrimaryColorDark = ColorKt.Color(4293981183L);
        TextSecondaryColorLight = ColorKt.Color(4287732917L);
        TextSecondaryColorDark = ColorKt.Color(2163274751L);
        // Both on-primary text variants take the same value, so light and dark themes render
        // on-primary text alike.
        TextOnPrimaryColorLight = ColorKt.Color(4294967295L);
        TextOnPrimaryColorDark = ColorKt.Color(4294967295L);
        ColorKt.Color(3439329279L);
        ColorKt.Color(3438343167L);
        TextOnTertiaryColorLight = ColorKt.Color(2164260863L);
        TextOnTertiaryColorDark = ColorKt.Color(2163274751L);
        // TextLinkColorLight reuses the argument of ProgressBarColor, and both ButtonPrimary and
        // both Active colors below reuse it too, so change them together if they are meant to
        // match.
        TextLinkColorLight = ColorKt.Color(4286207487L);
        TextLinkColorDark = ColorKt.Color(4289105407L);
        ButtonPrimaryColorLight = ColorKt.Color(4286207487L);
        ButtonPrimaryColorDark = ColorKt.Color(4286207487L);
        ColorKt.Color(4283641509L);
        ColorKt.Color(4284562661L);
        ColorKt.Color(871624959);
        ColorKt.Color(871624959);
        // DisableColorDark shares its value with BackgroundColor, and the InputStroke pair below
        // repeats the Disable pair exactly.
        DisableColorLight = ColorKt.Color(4291284185L);
        DisableColorDark = ColorKt.Color(871429119);
        ActiveColorLight = ColorKt.Color(4286207487L);
        ActiveColorDark = ColorKt.Color(4286207487L);
        WarningColorLight = ColorKt.Color(4294923605L);
        WarningColorDark = ColorKt.Color(4294923605L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4294967295L);
        InputStrokeColorLight = ColorKt.Color(4291284185L);
        InputStrokeColorDark = ColorKt.Color(871429119);
        BackgroundModalPrimaryColorLight = ColorKt.Color(4294967295L);
        BackgroundModalPrimaryColorDark = ColorKt.Color(4280164393L);
        // The IconSecondary pair repeats the TextSecondary pair, and its dark value also equals
        // TextOnTertiaryColorDark.
        IconSecondaryColorLight = ColorKt.Color(4287732917L);
        IconSecondaryColorDark = ColorKt.Color(2163274751L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4293981183L);
        ColorKt.Color(2583691263L);
        ColorKt.Color(2583691263L);
    }
}
