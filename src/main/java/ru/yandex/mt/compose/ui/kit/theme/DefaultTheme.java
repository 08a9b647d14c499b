/*
 * Light implementation of ColorScheme, exposed as ColorSchemeProvider.lightColorScheme. Its static
 * initialiser converts fixed hex strings through Color.parseColor and ColorKt.Color and keeps 21
 * results as static colour longs, and each getter returns one of them. Since the state is static,
 * every instance answers alike, and INSTANCE is the shared object. INSTANCE is created before the
 * static block fills the fields, which does not matter because nothing reads them during
 * construction. Loading the class requires the Android runtime because of parseColor.
 */
package ru.yandex.mt.compose.ui.kit.theme;

import android.graphics.Color;

import androidx.compose.ui.graphics.ColorKt;

public final class DefaultTheme implements ColorScheme {
    public static final DefaultTheme INSTANCE = new DefaultTheme();
    /**
     * Blank static finals: the static block must assign each exactly once for the class to
     * compile.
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
        // Each string has to parse. A bad one makes parseColor throw IllegalArgumentException
        // during class initialisation, after which DefaultTheme cannot be used at all.
        ColorKt.Color(Color.parseColor("#FFF7F8FB"));
        ColorKt.Color(Color.parseColor("#40EB3333"));
        ColorKt.Color(Color.parseColor("#14002A68"));
        // Same string as DarkTheme's colorBgBrand, so this colour does not change between light
        // and dark.
        colorBgBrand = ColorKt.Color(Color.parseColor("#FF2691FC"));
        ColorKt.Color(Color.parseColor("#FFD9EDFF"));
        ColorKt.Color(Color.parseColor("#FFFEE2F3"));
        ColorKt.Color(Color.parseColor("#FFEDF5D5"));
        ColorKt.Color(Color.parseColor("#FFFCEDB9"));
        ColorKt.Color(Color.parseColor("#FFE8E4FB"));
        // Same string as colorControlPrimaryText and colorControlPrimaryTextHover, so primary
        // control text equals the default background, as in DarkTheme.
        colorBgDefault = ColorKt.Color(Color.parseColor("#FFFFFFFF"));
        ColorKt.Color(Color.parseColor("#0D00175A"));
        ColorKt.Color(Color.parseColor("#FFE2EBF7"));
        ColorKt.Color(Color.parseColor("#0D1983FF"));
        ColorKt.Color(Color.parseColor("#1A1983FF"));
        ColorKt.Color(Color.parseColor("#4032B4FF"));
        ColorKt.Color(Color.parseColor("#4009B37B"));
        ColorKt.Color(Color.parseColor("#CC001028"));
        ColorKt.Color(Color.parseColor("#40FFA10A"));
        // Unlike DarkTheme, this string matches no other exposed field here.
        colorControlBg = ColorKt.Color(Color.parseColor("#0D00278B"));
        ColorKt.Color(Color.parseColor("#14002A68"));
        ColorKt.Color(Color.parseColor("#1400278B"));
        ColorKt.Color(Color.parseColor("#FFFFDC60"));
        // Same string as colorTextGhost, so placeholder and ghost text are equal.
        colorControlPlaceholder = ColorKt.Color(Color.parseColor("#66002033"));
        // Same string as one of the discarded palette entries above, so the selection background
        // reuses that colour.
        colorControlSelectionBg = ColorKt.Color(Color.parseColor("#0D00175A"));
        ColorKt.Color(Color.parseColor("#FF002033"));
        // Same string as colorTextPrimary, so control text and primary text are equal.
        colorControlText = ColorKt.Color(Color.parseColor("#FF002033"));
        ColorKt.Color(Color.parseColor("#0A002A68"));
        // Same string as colorControlGhostText and colorControlGhostTextHover.
        colorControlClearText = ColorKt.Color(Color.parseColor("#CC002033"));
        ColorKt.Color(Color.parseColor("#CC002033"));
        // The disabled background and disabled text strings differ, so disabled controls keep
        // distinct background and text colours.
        colorControlDisabledBg = ColorKt.Color(Color.parseColor("#08002033"));
        colorControlDisabledText = ColorKt.Color(Color.parseColor("#4D002033"));
        colorControlGhostBg = ColorKt.Color(Color.parseColor("#1A5C79B1"));
        // Differs from colorControlGhostBg, while the two ghost text fields share one string, so
        // hover alters only the ghost background.
        colorControlGhostBgHover = ColorKt.Color(Color.parseColor("#295C79B1"));
        colorControlGhostText = ColorKt.Color(Color.parseColor("#CC002033"));
        colorControlGhostTextHover = ColorKt.Color(Color.parseColor("#CC002033"));
        colorControlPrimaryBg = ColorKt.Color(Color.parseColor("#FF333333"));
        // Differs from colorControlPrimaryBg, while both primary text fields share one string, so
        // primary hover also alters only the background.
        colorControlPrimaryBgHover = ColorKt.Color(Color.parseColor("#FF373737"));
        colorControlPrimaryText = ColorKt.Color(Color.parseColor("#FFFFFFFF"));
        colorControlPrimaryTextHover = ColorKt.Color(Color.parseColor("#FFFFFFFF"));
        // This string matches no other exposed field here, whereas DarkTheme's border equals its
        // control text.
        colorControlSecondaryBorder = ColorKt.Color(Color.parseColor("#1F002033"));
        ColorKt.Color(Color.parseColor("#3D002033"));
        ColorKt.Color(Color.parseColor("#CC002033"));
        ColorKt.Color(Color.parseColor("#CC002033"));
        ColorKt.Color(Color.parseColor("#FFF55656"));
        colorTextGhost = ColorKt.Color(Color.parseColor("#66002033"));
        // colorTextLink is the only text colour here whose string no other exposed field shares.
        colorTextLink = ColorKt.Color(Color.parseColor("#FF1983FF"));
        ColorKt.Color(Color.parseColor("#FF3994FF"));
        ColorKt.Color(Color.parseColor("#FF32B4FF"));
        colorTextPrimary = ColorKt.Color(Color.parseColor("#FF002033"));
        ColorKt.Color(Color.parseColor("#99002033"));
        ColorKt.Color(Color.parseColor("#FF2CDB72"));
        ColorKt.Color(Color.parseColor("#FFFFAD33"));
    }

    /**
     * Reads static state, so the result does not depend on which instance is used.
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

    @Override
    public final long getColorControlGhostTextHover_0d7_KjU() {
        // Returns the same value as getColorControlGhostText_0d7_KjU and
        // getColorControlClearText_0d7_KjU.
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

    @Override
    public final long getColorControlPrimaryTextHover_0d7_KjU() {
        // Returns the same value as getColorControlPrimaryText_0d7_KjU and
        // getColorBgDefault_0d7_KjU.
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
