/*
 * The sides a caller can name; ConstraintSetBuilder.of maps each one to a view-side object.
 */
package com.evraro.visum.layouts.constraint;

public enum ConstraintSetBuilder$Side {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    BASELINE,
    START,
    END
}
