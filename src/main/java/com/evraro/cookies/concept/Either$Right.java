/*
 * Right variant of Either holding one value; toString gives "Right " plus the value, for example
 * Right ok.
 */
package com.evraro.cookies.concept;

public final class Either$Right<L, R> extends Either<L, R> {
    public final R right;

    public Either$Right(R right) {
        super();
        this.right = right;
    }

    @Override
    public final String toString() {
        return "Right " + right;
    }
}
