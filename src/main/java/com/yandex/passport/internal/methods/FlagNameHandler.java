/*
 * Single handler for the flag_name key: it passes kind 17 and FlagName's Kotlin class to the Flag
 * base, so the entry is tied to that enum type.
 */
package com.yandex.passport.internal.methods;

import com.yandex.xplat.xflags.Flag;

import kotlin.jvm.internal.Reflection;

public final class FlagNameHandler
extends Flag {
    public static final FlagNameHandler INSTANCE = new FlagNameHandler(17, "flag_name",
            Reflection.getOrCreateKotlinClass(FlagName.class));

    public FlagNameHandler(int kind, Object key, Object type) {
        super(kind, key, type);
    }
}
