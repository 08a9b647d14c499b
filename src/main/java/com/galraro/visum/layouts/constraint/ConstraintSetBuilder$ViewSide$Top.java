/*
 * Top variant that hands its view id and side id to the base class.
 */
package com.galraro.visum.layouts.constraint;

import yads.tq;

public final class ConstraintSetBuilder$ViewSide$Top extends tq {
    public ConstraintSetBuilder$ViewSide$Top(int viewId, int sideId) {
        super(viewId, sideId);
    }
}
