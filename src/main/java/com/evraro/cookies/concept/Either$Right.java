package com.evraro.cookies.concept;

public final class Either$Right extends Either {
    public final Object right;

    public Either$Right(Object right) {
        super();
        this.right = right;
    }

    /**
     * Prints "Right " then the value, so a null value gives "Right null".
     */
    @Override
    public final String toString() {
        return "Right " + right;
    }
}
