/*
 * Handler for the push-platform-key entry, built like FlagNameHandler with kind 17, but it passes
 * PushPlatform's Kotlin class to the Flag base as the type.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PushPlatform;
import com.yandex.xplat.xflags.Flag;

import kotlin.jvm.internal.Reflection;

public final class PushPlatformHandler
extends Flag {
    public static final PushPlatformHandler INSTANCE = new PushPlatformHandler(17, "push-platform-key",
            Reflection.getOrCreateKotlinClass(PushPlatform.class));

    public PushPlatformHandler(int kind, Object key, Object type) {
        super(kind, key, type);
    }
}
