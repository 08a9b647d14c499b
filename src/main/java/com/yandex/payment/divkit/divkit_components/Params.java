/*
 * Has no fields, so every Params equals every other Params. That is why the hash is a constant and
 * the text form is fixed.
 */
package com.yandex.payment.divkit.divkit_components;

public final class Params {
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof Params;
    }

    @Override
    public final int hashCode() {
        return -1249924186;
    }

    @Override
    public final String toString() {
        return "Params(value=#@{isLightTheme ? '#EDEFF2' : '#2E2F33'})";
    }
}
