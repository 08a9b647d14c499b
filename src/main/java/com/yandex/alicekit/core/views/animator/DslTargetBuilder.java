/*
 * Lets a block pick views to animate. For each view, invoke builds a ViewAnimatorBuilder that
 * shares this builder's accumulator, so actors it creates reach whoever made this builder.
 */
package com.yandex.alicekit.core.views.animator;

import android.view.View;


import kotlin.jvm.functions.Function1;

public final class DslTargetBuilder {

    public final Function1 accumulator;

    public DslTargetBuilder(Function1 accumulator) {
        this.accumulator = accumulator;
    }

    public final void invoke(View view, Function1 block) {
        ViewAnimatorBuilder viewBuilder = new ViewAnimatorBuilder(view, this.accumulator);
        block.invoke(viewBuilder);
    }
}
