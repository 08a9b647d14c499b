/*
 * The left case of Either, carrying one value. toString hands the value and the "Left " label to a
 * shared helper to format.
 */
package com.galraro.cookies.concept;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class Either$Left<L, R> extends Either<L, R> {
    public final L left;

    public Either$Left(L left) {
        this.left = left;
    }

    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(this.left, "Left ");
    }
}
