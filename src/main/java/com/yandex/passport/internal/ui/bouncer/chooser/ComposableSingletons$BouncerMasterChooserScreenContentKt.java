/*
 * Holds one shared composable lambda, created when the class loads, that draws the back icon from
 * lambda_1$1.INSTANCE.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$BouncerMasterChooserScreenContentKt {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(1449158796, false, ComposableSingletons$BouncerMasterChooserScreenContentKt$lambda_1$1.INSTANCE);
}
