/*
 * Keeps one shared MenuIsNewEvaluatorV2_Factory, created with argument 5 when this holder class is
 * first loaded.
 */
package com.yandex.smartcamera.camera.di;

import com.yandex.smartcam.screen.menu.MenuIsNewEvaluatorV2_Factory;

public abstract class TrackerModule_ProvideTrackerConfigFactory$InstanceHolder {
    public static final MenuIsNewEvaluatorV2_Factory INSTANCE = new MenuIsNewEvaluatorV2_Factory(5);
}
