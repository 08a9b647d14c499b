/*
 * Sides a constraint can anchor to: four edges, the baseline, start and end.
 */
package com.galraro.visum.layouts.constraint;

public enum ConstraintSetBuilder$Side {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    BASELINE,
    START,
    END;

    ConstraintSetBuilder$Side() {
    }
}
