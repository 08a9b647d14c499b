/*
 * Holds the single object passed to its constructor in a final field, so that captured value can
 * be read later.
 */
package com.galraro.animations;

import androidx.compose.animation.core.Transition$animateTo$1$1$1$1;

public final class AnimatorDslKt$simpleActor$1 {
    public final Transition$animateTo$1$1$1$1 $simple;

    public AnimatorDslKt$simpleActor$1(Transition$animateTo$1$1$1$1 simple) {
        this.$simple = simple;
    }
}
