/*
 * Per-view step of the animation DSL. Each property call turns a from/to range into a
 * ViewPropertyUpdater, wraps it in an actor, and hands it to the accumulator.
 */
package com.yandex.alicekit.core.views.animator;

import android.view.View;


import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ViewAnimatorBuilder {

    public final View view;
    public final Function1 accumulator;

    public ViewAnimatorBuilder(View view, Function1 accumulator) {
        this.view = view;
        this.accumulator = accumulator;
    }

    /**
     * Both ends may be any Number; Pair(0, 1) works, since each end is converted to float.
     */
    public final void alpha(Pair rangeRelative) {
        float from = ((Number) rangeRelative.getFirst()).floatValue();
        float to = ((Number) rangeRelative.getSecond()).floatValue();
        // Property code 0 makes the updater set alpha.
        ViewPropertyUpdater changeAlpha = new ViewPropertyUpdater(from, to, this,0);
        SimpleAnimationActor actor = new SimpleAnimationActor(changeAlpha);
        this.accumulator.invoke(actor);
    }
}
