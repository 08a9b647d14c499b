package com.evraro.cookies.concept;

public final class Either$Left extends Either {
    public final Object left;

    public Either$Left(Object left) {
        super();
        this.left = left;
    }

    /**
     * Prints "Left " then the value, so a null value gives "Left null".
     */
    @Override
    public final String toString() {
        return "Left " + left;
    }
}
