/*
 * Holds static singletons created once, when the class is first initialised, so every caller
 * shares the same instances. These are three MenuIsNewEvaluatorV2_Factory objects built with 8, 9
 * and 10, and one composable lambda whose content comes from a shared lambda class using variant
 * 1.
 */
package com.yandex.smartcamera.search2.di;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.yandex.smartcam.screen.menu.MenuIsNewEvaluatorV2_Factory;
import com.yandex.smartcamera.search.ComposableSingletons$SearchCameraModeFacadeKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$ComplimentsGlobalModuleKt {
    public static final MenuIsNewEvaluatorV2_Factory INSTANCE = new MenuIsNewEvaluatorV2_Factory(8);
    public static final MenuIsNewEvaluatorV2_Factory INSTANCE$1 = new MenuIsNewEvaluatorV2_Factory(9);
    public static final MenuIsNewEvaluatorV2_Factory INSTANCE$2 = new MenuIsNewEvaluatorV2_Factory(10);
    public static final ComposableLambdaImpl _lambda$_1551181434;

    static {
        ComposableSingletons$SearchCameraModeFacadeKt$$ExternalSyntheticLambda0 content = new ComposableSingletons$SearchCameraModeFacadeKt$$ExternalSyntheticLambda0(1);
        // The key passed as the first argument equals the number in the field name, and false is
        // passed with it.
        _lambda$_1551181434 = new ComposableLambdaImpl(-1551181434, false, content);
    }
}
