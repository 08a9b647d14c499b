/*
 * Bundles the screen-params provider, the menu controller and a provider for the feedback menu
 * item, so that feedback setup can reach all three from one object.
 */
package com.yandex.smartcam.screen.feedback;

import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;

import javax.inject.Provider;

public final class FeedbackFeatureInitializer {
    public final MenuControllerImpl menuController;
    public final Provider menuItem;
    public final DefaultSmartCameraScreenParamsProvider screenParamsProvider;

    public FeedbackFeatureInitializer(DefaultSmartCameraScreenParamsProvider defaultSmartCameraScreenParamsProvider, MenuControllerImpl menuControllerImpl, Provider provider) {
        this.screenParamsProvider = defaultSmartCameraScreenParamsProvider;
        this.menuController = menuControllerImpl;
        // The menu item is kept as a Provider rather than an instance, so nothing is built until
        // get() is called.
        this.menuItem = provider;
    }
}
