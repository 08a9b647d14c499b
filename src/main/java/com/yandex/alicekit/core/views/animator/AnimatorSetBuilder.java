/*
 * Collects animators for a set: each animator call makes a DslAnimatorBuilder, lets the block
 * configure it, then appends it to animators.
 */
package com.yandex.alicekit.core.views.animator;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class AnimatorSetBuilder {

    public final ArrayList<android.animation.Animator> animators = new ArrayList<>();

    public final void animator(Function1 block) {
        DslAnimatorBuilder builder = new DslAnimatorBuilder();
        block.invoke(builder);
        // The builder is added after the block runs, so animators keeps call order.
        this.animators.add(builder);
    }

}
