/*
 * Collects what the features feed needs at setup: the screen params provider and the menu
 * controller directly, and the menu item and feature activator as dagger Lazy handles; the class
 * only stores them.
 */
package com.yandex.smartcam.screen.featuresfeed;

import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;

import dagger.Lazy;

/**
 * Responsible for initializing the Features Feed feature.
 */
public final class FeaturesFeedFeatureInitializer {
    public final DefaultSmartCameraScreenParamsProvider screenParamsProvider;
    public final MenuControllerImpl menuController;
    /**
     * A dagger Lazy creates its value on the first get() and returns that same instance
     * afterwards.
     */
    public final Lazy menuItem;
    public final Lazy featureActivator;

    public FeaturesFeedFeatureInitializer(
            DefaultSmartCameraScreenParamsProvider screenParamsProvider,
            MenuControllerImpl menuController,
            Lazy menuItem,
            Lazy featureActivator
            ) {
        this.screenParamsProvider = screenParamsProvider;
        this.menuController = menuController;
        this.menuItem = menuItem;
        this.featureActivator = featureActivator;
    }
}
