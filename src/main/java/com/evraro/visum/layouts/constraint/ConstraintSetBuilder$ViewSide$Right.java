/*
 * Produced by ConstraintSetBuilder.of for Side.RIGHT; it holds the given view id and sideId value.
 */
package com.evraro.visum.layouts.constraint;

import yads.SqliteOpenHelperCallback;

public final class ConstraintSetBuilder$ViewSide$Right extends SqliteOpenHelperCallback {
    public ConstraintSetBuilder$ViewSide$Right(int viewId, int sideId) {
        super(viewId, sideId);
    }
}
