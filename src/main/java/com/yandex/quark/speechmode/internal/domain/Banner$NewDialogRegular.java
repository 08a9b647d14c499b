/*
 * NewDialogRegular banner without fields, available as INSTANCE. Instances compare equal by type
 * alone and share a fixed hash code.
 */
package com.yandex.quark.speechmode.internal.domain;

public final class Banner$NewDialogRegular implements Banner {
    public static final Banner$NewDialogRegular INSTANCE = new Banner$NewDialogRegular();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof Banner$NewDialogRegular;
    }

    @Override
    public final int hashCode() {
        return 1413440220;
    }

    @Override
    public final String toString() {
        return "NewDialogRegular";
    }
}
