/*
 * The right case of Either, carrying one value. toString hands the value and the "Right " label to
 * a shared helper to format.
 */
package com.galraro.cookies.concept;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class Either$Right<L, R> extends Either<L, R> {
    public final R right;

    public Either$Right(R right) {
        this.right = right;
    }

    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(this.right, "Right ");
    }
}
