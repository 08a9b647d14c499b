package com.yandex.smartcam;

import com.yandex.smartcamera.palette.AndroidPaletteColorsProvider;

/**
 * Placeholder theme provider: every palette colour is 0, the feature flag and dark theme both
 * report false, and observer calls are ignored.
 */
public final class ThemeProviderStub implements ThemeProvider, AndroidPaletteColorsProvider {
    /**
     * The observer is not stored, so it never receives theme change notifications.
     */
    @Override
    public void addThemeChangedObserver(DarkThemeStateObserver observer) {
    }

    /**
     * As an ARGB colour int, 0 is fully transparent black, so views tinted from this stub draw
     * nothing visible.
     */
    @Override
    public int getAccentBlue() {
        return 0;
    }

    @Override
    public int getAccentGreen() {
        return 0;
    }

    @Override
    public int getAccentOrange() {
        return 0;
    }

    @Override
    public int getAccentPurple() {
        return 0;
    }

    @Override
    public int getAccentRed() {
        return 0;
    }

    @Override
    public int getAccentYellow() {
        return 0;
    }

    @Override
    public int getAccentsBlueViolet() {
        return 0;
    }

    @Override
    public int getAccentsLightGreen() {
        return 0;
    }

    @Override
    public int getAccentsNewRed() {
        return 0;
    }

    @Override
    public int getAccentsPink() {
        return 0;
    }

    @Override
    public int getAppliedHover() {
        return 0;
    }

    @Override
    public int getAppliedImageFill() {
        return 0;
    }

    @Override
    public int getAppliedOverlay() {
        return 0;
    }

    @Override
    public int getAppliedSeparator() {
        return 0;
    }

    @Override
    public int getAppliedStroke() {
        return 0;
    }

    @Override
    public int getBackgroundOverflow() {
        return 0;
    }

    @Override
    public int getBackgroundPrimary() {
        return 0;
    }

    @Override
    public int getBackgroundSecondary() {
        return 0;
    }

    @Override
    public int getBackgroundTetriary() {
        return 0;
    }

    @Override
    public int getBrandAlice() {
        return 0;
    }

    /**
     * Reporting false lets callers treat the palette feature as off and skip these zero colours.
     */
    @Override
    public boolean getFeatureEnabled() {
        return false;
    }

    @Override
    public int getFill12() {
        return 0;
    }

    @Override
    public int getFill18() {
        return 0;
    }

    @Override
    public int getFill24() {
        return 0;
    }

    @Override
    public int getFill30() {
        return 0;
    }

    @Override
    public int getFill5() {
        return 0;
    }

    @Override
    public int getFill6() {
        return 0;
    }

    @Override
    public int getSpecificBrandAliceGradientEnd() {
        return 0;
    }

    @Override
    public int getSpecificBrandAliceGradientStart() {
        return 0;
    }

    @Override
    public int getSpecificBrandFuturis() {
        return 0;
    }

    @Override
    public int getSpecificBrandYandex() {
        return 0;
    }

    @Override
    public int getSpecificShortcutColour() {
        return 0;
    }

    @Override
    public int getTextAndIconsDisabled() {
        return 0;
    }

    @Override
    public int getTextAndIconsPrimary() {
        return 0;
    }

    @Override
    public int getTextAndIconsQuaternary() {
        return 0;
    }

    @Override
    public int getTextAndIconsSecondary() {
        return 0;
    }

    @Override
    public int getTextAndIconsTertiary() {
        return 0;
    }

    /**
     * Always false, so callers follow the light theme path.
     */
    @Override
    public boolean isDarkTheme() {
        return false;
    }

    /**
     * Nothing to remove, because add never keeps a reference.
     */
    @Override
    public void removeThemeChangedObserver(DarkThemeStateObserver observer) {
    }
}
