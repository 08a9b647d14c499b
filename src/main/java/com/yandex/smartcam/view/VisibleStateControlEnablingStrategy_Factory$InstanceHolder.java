/*
 * Holds one shared MenuIsNewEvaluatorV2_Factory built with argument 4, created when this holder
 * class initializes.
 */
package com.yandex.smartcam.view;

import com.yandex.smartcam.screen.menu.MenuIsNewEvaluatorV2_Factory;

public abstract class VisibleStateControlEnablingStrategy_Factory$InstanceHolder {

    /**
     * Static object instance.
     */
    public static final MenuIsNewEvaluatorV2_Factory INSTANCE = new MenuIsNewEvaluatorV2_Factory(4);
}
