/*
 * NewDialogFirstStart banner, carrying no data and kept as INSTANCE. Equality checks only the
 * type, and the hash code is constant.
 */
package com.yandex.quark.speechmode.internal.domain;

public final class Banner$NewDialogFirstStart implements Banner {
    public static final Banner$NewDialogFirstStart INSTANCE = new Banner$NewDialogFirstStart();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof Banner$NewDialogFirstStart;
    }

    @Override
    public final int hashCode() {
        return -206166958;
    }

    @Override
    public final String toString() {
        return "NewDialogFirstStart";
    }
}
