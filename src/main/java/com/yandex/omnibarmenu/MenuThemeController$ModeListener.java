/*
 * Holds the theme controller that registers it with the sliding menu mode controller.
 */
package com.yandex.omnibarmenu;

public final class MenuThemeController$ModeListener {
    public final MenuThemeController controller;

    public MenuThemeController$ModeListener(MenuThemeController menuThemeController) {
        this.controller = menuThemeController;
    }
}
