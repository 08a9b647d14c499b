/*
 * Dark implementation of ColorScheme. The static block parses fixed hex strings with
 * android.graphics.Color.parseColor and turns each into a Compose colour long with ColorKt.Color,
 * keeping 21 of them in static fields. Each getter returns one of those fields, so every DarkTheme
 * instance reports the same values, and INSTANCE is the shared one. INSTANCE is built before the
 * static block assigns the colours; this is harmless because the constructor reads nothing and the
 * getters read the fields only when called. Class initialisation needs the Android runtime, since
 * parseColor is an Android framework call.
 */
package ru.yandex.mt.compose.ui.kit.theme;

import android.graphics.Color;

import androidx.compose.ui.graphics.ColorKt;

public final class DarkTheme implements ColorScheme {
    public static final DarkTheme INSTANCE = new DarkTheme();
    /**
     * These are blank static finals, so each must be assigned exactly once in the static block, or
     * the class does not compile.
     */
    public static final long colorBgBrand;
    public static final long colorBgDefault;
    public static final long colorControlBg;
    public static final long colorControlClearText;
    public static final long colorControlDisabledBg;
    public static final long colorControlDisabledText;
    public static final long colorControlGhostBg;
    public static final long colorControlGhostBgHover;
    public static final long colorControlGhostText;
    public static final long colorControlGhostTextHover;
    public static final long colorControlPlaceholder;
    public static final long colorControlPrimaryBg;
    public static final long colorControlPrimaryBgHover;
    public static final long colorControlPrimaryText;
    public static final long colorControlPrimaryTextHover;
    public static final long colorControlSecondaryBorder;
    public static final long colorControlSelectionBg;
    public static final long colorControlText;
    public static final long colorTextGhost;
    public static final long colorTextLink;
    public static final long colorTextPrimary;

    // Palette entries not exposed through ColorScheme are still evaluated and discarded.
    static {
        // Every string must be in a form parseColor accepts, such as #RRGGBB or #AARRGGBB. A
        // malformed one throws IllegalArgumentException, which fails class initialisation and
        // makes every later use of DarkTheme fail too.
        ColorKt.Color(Color.parseColor("#FF121214"));
        ColorKt.Color(Color.parseColor("#40F73B3B"));
        ColorKt.Color(Color.parseColor("#1FFFFFFF"));
        // Parsed from the same string as DefaultTheme's colorBgBrand, so the brand background is
        // identical in both schemes.
        colorBgBrand = ColorKt.Color(Color.parseColor("#FF2691FC"));
        ColorKt.Color(Color.parseColor("#FF2B3348"));
        ColorKt.Color(Color.parseColor("#FF392627"));
        ColorKt.Color(Color.parseColor("#FF173533"));
        ColorKt.Color(Color.parseColor("#FF3A2D25"));
        ColorKt.Color(Color.parseColor("#FF2F2B3B"));
        // Same string as colorControlPrimaryText and colorControlPrimaryTextHover, so primary
        // control text matches the default background.
        colorBgDefault = ColorKt.Color(Color.parseColor("#FF252427"));
        ColorKt.Color(Color.parseColor("#12FFFFFF"));
        ColorKt.Color(Color.parseColor("#FF474D55"));
        ColorKt.Color(Color.parseColor("#1ADEBE49"));
        ColorKt.Color(Color.parseColor("#33DEBE49"));
        ColorKt.Color(Color.parseColor("#40009BF5"));
        ColorKt.Color(Color.parseColor("#4010AE79"));
        ColorKt.Color(Color.parseColor("#CC121214"));
        ColorKt.Color(Color.parseColor("#40F8C735"));
        colorControlBg = ColorKt.Color(Color.parseColor("#1AEFF4FF"));
        ColorKt.Color(Color.parseColor("#1FFFFFFF"));
        ColorKt.Color(Color.parseColor("#26EFF4FF"));
        ColorKt.Color(Color.parseColor("#80FFFFFF"));
        // Same string as colorTextGhost, so the placeholder and ghost text look alike.
        colorControlPlaceholder = ColorKt.Color(Color.parseColor("#80FFFFFF"));
        colorControlSelectionBg = ColorKt.Color(Color.parseColor("#12FFFFFF"));
        ColorKt.Color(Color.parseColor("#FFFFFFFF"));
        // Same string as colorTextPrimary, colorControlPrimaryBg and colorControlSecondaryBorder.
        colorControlText = ColorKt.Color(Color.parseColor("#FFFFFFFF"));
        ColorKt.Color(Color.parseColor("#0AFFFFFF"));
        // Same string as colorControlGhostText and colorControlGhostTextHover.
        colorControlClearText = ColorKt.Color(Color.parseColor("#CCFFFFFF"));
        ColorKt.Color(Color.parseColor("#CCFFFFFF"));
        colorControlDisabledBg = ColorKt.Color(Color.parseColor("#0DFFFFFF"));
        colorControlDisabledText = ColorKt.Color(Color.parseColor("#59FFFFFF"));
        colorControlGhostBg = ColorKt.Color(Color.parseColor("#14FFFFFF"));
        // Parsed from a different string than colorControlGhostBg, while both ghost text fields
        // share one string. Hovering a ghost control therefore changes only its background.
        colorControlGhostBgHover = ColorKt.Color(Color.parseColor("#1FFFFFFF"));
        colorControlGhostText = ColorKt.Color(Color.parseColor("#CCFFFFFF"));
        colorControlGhostTextHover = ColorKt.Color(Color.parseColor("#CCFFFFFF"));
        colorControlPrimaryBg = ColorKt.Color(Color.parseColor("#FFFFFFFF"));
        // Differs from colorControlPrimaryBg, whereas the two primary text fields below share one
        // string. As with ghost controls, hover changes only the background.
        colorControlPrimaryBgHover = ColorKt.Color(Color.parseColor("#FFFBFBFB"));
        colorControlPrimaryText = ColorKt.Color(Color.parseColor("#FF252427"));
        colorControlPrimaryTextHover = ColorKt.Color(Color.parseColor("#FF252427"));
        colorControlSecondaryBorder = ColorKt.Color(Color.parseColor("#FFFFFFFF"));
        ColorKt.Color(Color.parseColor("#FFFBFBFB"));
        ColorKt.Color(Color.parseColor("#FFFFFFFF"));
        ColorKt.Color(Color.parseColor("#FFFBFBFB"));
        ColorKt.Color(Color.parseColor("#FFF73B3B"));
        // Not produced by ColorKt.Color with a different string from colorControlPlaceholder, so
        // getColorTextGhost and getColorControlPlaceholder return equal longs.
        colorTextGhost = ColorKt.Color(Color.parseColor("#80FFFFFF"));
        colorTextLink = ColorKt.Color(Color.parseColor("#FFDEBE49"));
        ColorKt.Color(Color.parseColor("#FFF2C82B"));
        ColorKt.Color(Color.parseColor("#FF009BF5"));
        // Same string as colorControlText, so primary text and control text are equal.
        colorTextPrimary = ColorKt.Color(Color.parseColor("#FFFFFFFF"));
        ColorKt.Color(Color.parseColor("#B3FFFFFF"));
        ColorKt.Color(Color.parseColor("#FF10AE79"));
        ColorKt.Color(Color.parseColor("#FFF8C735"));
    }

    /**
     * Reads the static field rather than instance state, so the value is the same through INSTANCE
     * or any other instance.
     */
    @Override
    public final long getColorBgBrand_0d7_KjU() {
        return colorBgBrand;
    }

    @Override
    public final long getColorBgDefault_0d7_KjU() {
        return colorBgDefault;
    }

    @Override
    public final long getColorControlBg_0d7_KjU() {
        return colorControlBg;
    }

    @Override
    public final long getColorControlClearText_0d7_KjU() {
        return colorControlClearText;
    }

    @Override
    public final long getColorControlDisabledBg_0d7_KjU() {
        return colorControlDisabledBg;
    }

    @Override
    public final long getColorControlDisabledText_0d7_KjU() {
        return colorControlDisabledText;
    }

    @Override
    public final long getColorControlGhostBg_0d7_KjU() {
        return colorControlGhostBg;
    }

    @Override
    public final long getColorControlGhostBgHover_0d7_KjU() {
        return colorControlGhostBgHover;
    }

    @Override
    public final long getColorControlGhostText_0d7_KjU() {
        return colorControlGhostText;
    }

    /**
     * Returns the same value as getColorControlGhostText_0d7_KjU, because both fields come from
     * one string.
     */
    @Override
    public final long getColorControlGhostTextHover_0d7_KjU() {
        return colorControlGhostTextHover;
    }

    @Override
    public final long getColorControlPlaceholder_0d7_KjU() {
        return colorControlPlaceholder;
    }

    @Override
    public final long getColorControlPrimaryBg_0d7_KjU() {
        return colorControlPrimaryBg;
    }

    @Override
    public final long getColorControlPrimaryBgHover_0d7_KjU() {
        return colorControlPrimaryBgHover;
    }

    @Override
    public final long getColorControlPrimaryText_0d7_KjU() {
        return colorControlPrimaryText;
    }

    /**
     * Returns the same value as getColorControlPrimaryText_0d7_KjU and getColorBgDefault_0d7_KjU.
     */
    @Override
    public final long getColorControlPrimaryTextHover_0d7_KjU() {
        return colorControlPrimaryTextHover;
    }

    @Override
    public final long getColorControlSecondaryBorder_0d7_KjU() {
        return colorControlSecondaryBorder;
    }

    @Override
    public final long getColorControlSelectionBg_0d7_KjU() {
        return colorControlSelectionBg;
    }

    @Override
    public final long getColorControlText_0d7_KjU() {
        return colorControlText;
    }

    @Override
    public final long getColorTextGhost_0d7_KjU() {
        return colorTextGhost;
    }

    @Override
    public final long getColorTextLink_0d7_KjU() {
        return colorTextLink;
    }

    @Override
    public final long getColorTextPrimary_0d7_KjU() {
        // Equal to getColorControlText_0d7_KjU in this scheme.
        return colorTextPrimary;
    }
}
