/*
 * Lists the two values a skin mode can take, BROWSER and YELLOW.
 */
package ru.yandex.searchplugin.browser;

public enum SkinMode {
    BROWSER,
    YELLOW
}
