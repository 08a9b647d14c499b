/*
 * Holds one shared factory, built with selector 0, so its get yields MenuIsNewEvaluatorV2 objects.
 */
package com.yandex.smartcam.screen.menu;

public abstract class MenuIsNewEvaluatorV2_Factory$InstanceHolder {
    public static final MenuIsNewEvaluatorV2_Factory INSTANCE = new MenuIsNewEvaluatorV2_Factory(0);
}
