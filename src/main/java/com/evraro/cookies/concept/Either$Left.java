/*
 * Left variant of Either holding one value; toString gives "Left " plus the value, for example
 * Left 5.
 */
package com.evraro.cookies.concept;

public final class Either$Left<L, R> extends Either<L, R> {
    public final L left;

    public Either$Left(L left) {
        super();
        this.left = left;
    }

    @Override
    public final String toString() {
        return "Left " + left;
    }
}
