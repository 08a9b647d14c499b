/*
 * A fieldless parameter type where every instance equals every other, the hash is the constant
 * Boolean.hashCode(true), and the text always reports canOpenPlusCard as true.
 */
package com.yandex.pay.base.core.models.cards;

public final class GetPlusCardParams {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof GetPlusCardParams;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "GetPlusCardParams(canOpenPlusCard=true)";
    }
}
