/*
 * Links a from side to a to side with a margin, handing both sides to the Flag base with type 6.
 */
package com.galraro.visum.layouts.constraint;

import com.yandex.xplat.xflags.Flag;

import yads.tq;

public final class ConstraintSetBuilder$Connection$MarginConnection extends Flag {

    public final int margin;

    public ConstraintSetBuilder$Connection$MarginConnection(tq from,
            tq to, int margin) {
        super(6, from, to);
        this.margin = margin;
    }
}
