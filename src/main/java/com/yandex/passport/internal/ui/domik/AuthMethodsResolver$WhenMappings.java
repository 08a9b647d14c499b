/*
 * Maps AuthMethod ordinals to switch case numbers. PASSWORD gets 1, and every other constant stays
 * 0.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.network.response.AuthMethod;

public abstract class AuthMethodsResolver$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AuthMethod.values().length];
        // If PASSWORD is not present at run time, the error is caught and its slot simply stays 0.
        try {
            mapping[AuthMethod.PASSWORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
