/*
 * Wraps a function that receives each frame's Float value; DslAnimatorBuilder calls simple once
 * per update.
 */
package com.yandex.alicekit.core.views.animator;

import kotlin.jvm.functions.Function1;

public final class SimpleAnimationActor {

    public final Function1 simple;

    public SimpleAnimationActor(Function1 simple) {
        this.simple = simple;
    }
}
