package com.yandex.alicekit.core.views.animator;

import android.view.View;

import com.yandex.browser.base.utils.Functions$wrap$1;

import kotlin.Pair;

public final class ViewAnimatorBuilder {

    public final View view;
    public final Functions$wrap$1 accumulator;

    public ViewAnimatorBuilder(View view, Functions$wrap$1 accumulator) {
        this.view = view;
        this.accumulator = accumulator;
    }

    public final void alpha(Pair rangeRelative) {
        float from = ((Number) rangeRelative.getFirst()).floatValue();
        float to = ((Number) rangeRelative.getSecond()).floatValue();
        // Property 0 selects alpha.
        ViewPropertyUpdater changeAlpha = new ViewPropertyUpdater(from, to, this,0);
        SimpleAnimationActor actor = new SimpleAnimationActor(changeAlpha);
        this.accumulator.invoke(actor);
    }
}
