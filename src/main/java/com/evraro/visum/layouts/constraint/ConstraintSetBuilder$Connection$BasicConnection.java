/*
 * A link between two view sides that ConstraintSetBuilder.connect applies as a constraint with no
 * margin.
 */
package com.evraro.visum.layouts.constraint;

import com.yandex.xplat.xflags.Flag;

public final class ConstraintSetBuilder$Connection$BasicConnection extends Flag {

    public ConstraintSetBuilder$Connection$BasicConnection(int kind, Object side, Object anotherSide) {
        super(kind, side, anotherSide);
    }
}
