/*
 * Exposes the light (DefaultTheme) and dark (DarkTheme) singleton schemes. Reading either field
 * initialises that theme class.
 */
package ru.yandex.mt.compose.ui.kit.theme;

public abstract class ColorSchemeProvider {
    public static final DefaultTheme lightColorScheme = DefaultTheme.INSTANCE;
    public static final DarkTheme darkColorScheme = DarkTheme.INSTANCE;
}
