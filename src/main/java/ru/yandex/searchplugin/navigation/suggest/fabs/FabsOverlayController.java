/*
 * Declares the two callbacks an overlay controller handles: showing and theme refresh.
 */
package ru.yandex.searchplugin.navigation.suggest.fabs;

public interface FabsOverlayController {

    void onShow();

    void updateTheme();
}
