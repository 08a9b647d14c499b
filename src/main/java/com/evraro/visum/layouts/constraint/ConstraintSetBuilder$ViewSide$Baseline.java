/*
 * Produced by ConstraintSetBuilder.of for Side.BASELINE; it holds the view id and the sideId
 * value.
 */
package com.evraro.visum.layouts.constraint;

import yads.SqliteOpenHelperCallback;

public final class ConstraintSetBuilder$ViewSide$Baseline extends SqliteOpenHelperCallback {
    public ConstraintSetBuilder$ViewSide$Baseline(int viewId, int sideId) {
        super(viewId, sideId);
    }
}
