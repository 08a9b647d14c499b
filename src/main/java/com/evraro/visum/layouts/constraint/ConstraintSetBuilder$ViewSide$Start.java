/*
 * Produced by ConstraintSetBuilder.of for Side.START; it carries the view id and sideId it
 * received.
 */
package com.evraro.visum.layouts.constraint;

import yads.SqliteOpenHelperCallback;

public final class ConstraintSetBuilder$ViewSide$Start extends SqliteOpenHelperCallback {
    public ConstraintSetBuilder$ViewSide$Start(int viewId, int sideId) {
        super(viewId, sideId);
    }
}
