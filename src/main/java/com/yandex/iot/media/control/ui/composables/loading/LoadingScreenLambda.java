/*
 * Stores the arguments of a LoadingBox_uFdPcIQ call (modifier, height, shape, changed flags and
 * default mask) and re-runs that composable with them on each invoke with a Composer.
 */
package com.yandex.iot.media.control.ui.composables.loading;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.galraro.slab.SlabHooks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingScreenLambda implements Function2 {
    public final int $$changed;
    public final float $height;
    public final Shape $shapes;
    public final Modifier $modifier;
    /**
     * Default-argument mask from the original call, passed through unchanged as the last argument,
     * unlike $$changed, which gets bit 1 ORed in first.
     */
    public final int $$default;

    public LoadingScreenLambda(Modifier modifier, float height, Shape shape, int changed, int defaults) {
        $modifier = modifier;
        $height = height;
        $shapes = shape;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return this.invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Unit invoke(Composer composer, int changed) {
        SlabHooks.LoadingBox_uFdPcIQ($modifier, $height, $shapes, composer, AnchoredGroupPathApp.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
