/*
 * Wraps one function object in a public final field, set once in the constructor.
 */
package com.evraro.animations;

import kotlin.jvm.functions.Function1;

public final class AnimatorDslKt$simpleActor$1 {
    public final Function1 $simple;

    public AnimatorDslKt$simpleActor$1(Function1 simple) {
        this.$simple = simple;
    }
}
