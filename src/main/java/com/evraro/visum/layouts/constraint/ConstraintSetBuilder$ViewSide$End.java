/*
 * Produced by ConstraintSetBuilder.of for Side.END; it holds the view id and sideId passed to it.
 */
package com.evraro.visum.layouts.constraint;

import yads.SqliteOpenHelperCallback;

public final class ConstraintSetBuilder$ViewSide$End extends SqliteOpenHelperCallback {
    public ConstraintSetBuilder$ViewSide$End(int viewId, int sideId) {
        super(viewId, sideId);
    }
}
