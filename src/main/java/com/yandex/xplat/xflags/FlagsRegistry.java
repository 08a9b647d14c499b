/*
 * Shared registry that wraps each registered flag in an AnyFlag keyed by the flag's name.
 */
package com.yandex.xplat.xflags;

import java.util.LinkedHashMap;

public final class FlagsRegistry {
    public static final FlagsRegistry instance = new FlagsRegistry();
    public final LinkedHashMap<String, AnyFlag> registry = new LinkedHashMap<>();

    public final void register(Flag f) {
        String str = (String) f.name;
        AnyFlag anyFlag = new AnyFlag(str, f.defaultValue, f,
                new AnyFlag$Companion$$ExternalSyntheticLambda0(f, 0),
                new AnyFlag$Companion$$ExternalSyntheticLambda0(f, 1),
                new AnyFlag$Companion$$ExternalSyntheticLambda2(f, 0),
                new AnyFlag$Companion$$ExternalSyntheticLambda2(f, 1));
        // Registering a second flag with the same name replaces the first; the key keeps its first
        // insertion position.
        this.registry.put(str, anyFlag);
    }
}
