/*
 * Holds one shared MenuIsNewEvaluatorV2_Factory, created with argument 6 when the class loads.
 */
package com.yandex.smartcamera.multiplatform.history.di;

import com.yandex.smartcam.screen.menu.MenuIsNewEvaluatorV2_Factory;

public abstract class HistoryNetworkModuleApiEndpointsHolder {
    public static final MenuIsNewEvaluatorV2_Factory INSTANCE = new MenuIsNewEvaluatorV2_Factory(6);
}
