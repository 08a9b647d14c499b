/*
 * Holds a single MenuIsNewEvaluatorV2_Factory, built with argument 7 once when the class
 * initializes.
 */
package com.yandex.smartcamera.promo.impl;

import com.yandex.smartcam.screen.menu.MenuIsNewEvaluatorV2_Factory;

public abstract class ExternalPromoRegistry_Factory$InstanceHolder
{

    public static final MenuIsNewEvaluatorV2_Factory INSTANCE = new MenuIsNewEvaluatorV2_Factory(7);

}
