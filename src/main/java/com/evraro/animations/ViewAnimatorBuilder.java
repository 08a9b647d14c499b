/*
 * Pairs an Android View with a Kotlin one-argument function, both fixed at construction as public
 * final fields.
 */
package com.evraro.animations;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewAnimatorBuilder {

    public final View view;
    public final Function1 accumulator;

    public ViewAnimatorBuilder(View view, Function1 accumulator) {
        this.view = view;
        this.accumulator = accumulator;
    }
}
