/*
 * Produced by ConstraintSetBuilder.of for Side.BOTTOM; it carries the view id and the sideId it
 * was given.
 */
package com.evraro.visum.layouts.constraint;

import yads.SqliteOpenHelperCallback;

public final class ConstraintSetBuilder$ViewSide$Bottom extends SqliteOpenHelperCallback {
    public ConstraintSetBuilder$ViewSide$Bottom(int viewId, int sideId) {
        super(viewId, sideId);
    }
}
