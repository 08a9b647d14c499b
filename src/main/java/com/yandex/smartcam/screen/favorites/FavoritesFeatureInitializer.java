/*
 * Receives the screen params provider, the menu controller and a provider for the favorites menu
 * item through its constructor, and only stores them in public final fields for other code to
 * read.
 */
package com.yandex.smartcam.screen.favorites;

import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;

import javax.inject.Provider;

/**
 * Responsible for initializing the favorites feature.
 */
public final class FavoritesFeatureInitializer {

    public final DefaultSmartCameraScreenParamsProvider screenParamsProvider;
    public final MenuControllerImpl menuController;
    /**
     * Raw javax.inject Provider, so the menu item is not built here; it is obtained through get()
     * when needed.
     */
    public final Provider menuItem;

    public FavoritesFeatureInitializer(
            DefaultSmartCameraScreenParamsProvider screenParamsProvider,
            MenuControllerImpl menuController,
            Provider menuItem) {
        this.screenParamsProvider = screenParamsProvider;
        this.menuController = menuController;
        this.menuItem = menuItem;
    }
}
