/*
 * Describes how the keyboard overlay is styled: resource ids for colors, drawables, button
 * backgrounds and shadow visibility.
 */
package ru.yandex.searchplugin.navigation.suggest.input;

public interface KeyboardOverlayTheme {
    boolean getShadowVisible();
    Integer getButtonBackground();
    int getIconTintColor();
    int getBackgroundColor();
    int getSwitcherImageDrawable();
    int getSwitcherIconTintColor();
    Integer getSwitcherButtonBackground();
}
