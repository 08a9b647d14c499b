/*
 * Produced by ConstraintSetBuilder.of for Side.LEFT; it keeps the view id and sideId from the
 * constructor.
 */
package com.evraro.visum.layouts.constraint;

import yads.SqliteOpenHelperCallback;

public final class ConstraintSetBuilder$ViewSide$Left extends SqliteOpenHelperCallback {
    public ConstraintSetBuilder$ViewSide$Left(int viewId, int sideId) {
        super(viewId, sideId);
    }
}
