/*
 * Supplies palette colors as int values, grouped into accent, background, fill, brand,
 * text-and-icon and applied families. It also reports whether the dark theme is active and a
 * feature-enabled flag. Callers such as DivPalette read the colors through this interface without
 * knowing where the values come from.
 */
package com.yandex.smartcamera.palette;

public interface AndroidPaletteColorsProvider {

    int getAccentBlue();

    int getAccentGreen();

    int getAccentOrange();

    int getAccentPurple();

    int getAccentRed();

    int getAccentYellow();

    int getAccentsBlueViolet();

    int getAccentsLightGreen();

    int getAccentsNewRed();

    int getAccentsPink();

    int getBackgroundOverflow();

    int getBackgroundPrimary();

    int getBackgroundSecondary();

    int getBackgroundTetriary();

    int getBrandAlice();

    int getFill12();

    int getFill18();

    int getFill24();

    int getFill30();

    int getFill5();

    int getFill6();

    int getSpecificBrandAliceGradientEnd();

    int getSpecificBrandAliceGradientStart();

    int getSpecificBrandFuturis();

    int getSpecificBrandYandex();

    int getSpecificShortcutColour();

    int getTextAndIconsDisabled();

    int getTextAndIconsPrimary();

    int getTextAndIconsQuaternary();

    int getTextAndIconsSecondary();

    int getTextAndIconsTertiary();

    boolean isDarkTheme();

    int getAppliedHover();

    int getAppliedImageFill();

    int getAppliedOverlay();

    int getAppliedSeparator();

    int getAppliedStroke();

    boolean getFeatureEnabled();
}
