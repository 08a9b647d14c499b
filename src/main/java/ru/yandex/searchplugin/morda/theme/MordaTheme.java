/*
 * Supplies, per theme variant, the color resource id for the menu background.
 */
package ru.yandex.searchplugin.morda.theme;

public interface MordaTheme {

    int getMenuBackgroundColor();
}
