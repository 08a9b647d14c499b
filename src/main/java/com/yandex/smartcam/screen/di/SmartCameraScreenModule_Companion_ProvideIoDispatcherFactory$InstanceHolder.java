/*
 * Holds three shared factory instances, created once when the class is loaded: one
 * ScreenLock_Factory and two MenuIsNewEvaluatorV2_Factory objects that differ only in the integer
 * passed to their constructor.
 */
package com.yandex.smartcam.screen.di;

import com.yandex.smartcam.screen.ScreenLock_Factory;
import com.yandex.smartcam.screen.menu.MenuIsNewEvaluatorV2_Factory;

public abstract class SmartCameraScreenModule_Companion_ProvideIoDispatcherFactory$InstanceHolder {
    public static final ScreenLock_Factory INSTANCE = new ScreenLock_Factory(29);
    public static final MenuIsNewEvaluatorV2_Factory INSTANCE_2 = new MenuIsNewEvaluatorV2_Factory(1);
    public static final MenuIsNewEvaluatorV2_Factory INSTANCE$1 = new MenuIsNewEvaluatorV2_Factory(2);
}
