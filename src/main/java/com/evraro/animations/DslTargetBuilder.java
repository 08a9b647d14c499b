/*
 * Wraps a Kotlin one-argument function that is fixed at construction and read through a public
 * field.
 */
package com.evraro.animations;

import kotlin.jvm.functions.Function1;

public final class DslTargetBuilder {

    public final Function1 accumulator;

    public DslTargetBuilder(Function1 accumulator) {
        this.accumulator = accumulator;
    }
}
