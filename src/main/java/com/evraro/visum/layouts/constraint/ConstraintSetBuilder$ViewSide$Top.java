/*
 * Produced by ConstraintSetBuilder.of for Side.TOP; it keeps the view id and sideId passed in.
 */
package com.evraro.visum.layouts.constraint;

import yads.SqliteOpenHelperCallback;

public final class ConstraintSetBuilder$ViewSide$Top extends SqliteOpenHelperCallback {
    public ConstraintSetBuilder$ViewSide$Top(int viewId, int sideId) {
        super(viewId, sideId);
    }
}
