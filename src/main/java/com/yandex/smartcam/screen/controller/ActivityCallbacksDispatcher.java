/*
 * Holds four screen collaborators for activity callbacks: the splash screen controller, the mode
 * handler, the promo view controller and the image receive controller. They are set once in the
 * constructor and never replaced. No methods are shown, so any use of them happens through the
 * public final fields.
 */
package com.yandex.smartcam.screen.controller;

import com.yandex.smartcam.screen.gallery.ImageReceiveControllerWrapper;
import com.yandex.smartcam.screen.mode.SmartCameraScreenModeHandler;
import com.yandex.smartcamera.promo.impl.view.PromoViewControllerImpl;
import com.yandex.smartcamera.screen.common.splashscreen.SplashScreenController;

public final class ActivityCallbacksDispatcher {
    public final ImageReceiveControllerWrapper imageReceiveController;
    public final SmartCameraScreenModeHandler modeHandler;
    public final PromoViewControllerImpl promoViewController;
    public final SplashScreenController smartCameraSplashScreenController;

    /**
     * The parameter order differs from the field order, so positional callers must follow this
     * signature.
     */
    public ActivityCallbacksDispatcher(SplashScreenController splashScreenController, SmartCameraScreenModeHandler smartCameraScreenModeHandler, PromoViewControllerImpl promoViewControllerImpl, ImageReceiveControllerWrapper imageReceiveControllerWrapper) {
        this.smartCameraSplashScreenController = splashScreenController;
        this.modeHandler = smartCameraScreenModeHandler;
        this.promoViewController = promoViewControllerImpl;
        this.imageReceiveController = imageReceiveControllerWrapper;
    }
}
