/*
 * Exposes one static instance, created with argument 3 when the class initializes and shared by
 * every reader of INSTANCE.
 */
package com.yandex.smartcam.screen.featuresfeed.di;

import com.yandex.smartcam.screen.menu.MenuIsNewEvaluatorV2_Factory;

public abstract class ScreenFeaturesFeedModule_Companion_ProvideDivActionHandlerFactory$InstanceHolder {
    public static final MenuIsNewEvaluatorV2_Factory INSTANCE = new MenuIsNewEvaluatorV2_Factory(3);
}
