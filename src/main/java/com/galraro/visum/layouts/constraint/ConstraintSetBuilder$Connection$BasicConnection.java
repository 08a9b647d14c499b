/*
 * Connection between two view sides; ViewConstraintBuilder builds it with type 6, the source side
 * and the target side.
 */
package com.galraro.visum.layouts.constraint;

import com.yandex.xplat.xflags.Flag;

public final class ConstraintSetBuilder$Connection$BasicConnection extends Flag {
    public ConstraintSetBuilder$Connection$BasicConnection(int type, Object name, Object defaultValue) {
        super(type, name, defaultValue);
    }
}
