/*
 * Holds the set of the nine boxed classes of Java's primitive types, Void included, built once
 * when the class loads.
 */
package com.yandex.browser.base.utils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Type helpers: the boxed forms of the primitive types.
 */
public final class TypeUtil {
    public static final Set<Class<?>> WRAPPER_TYPES;

    static {
        Set<Class<?>> types = new HashSet<>();
        types.add(Boolean.class);
        types.add(Character.class);
        types.add(Byte.class);
        types.add(Short.class);
        types.add(Integer.class);
        types.add(Long.class);
        types.add(Float.class);
        types.add(Double.class);
        types.add(Void.class);
        // The set is wrapped read-only, so callers can test membership, but an add or remove
        // throws UnsupportedOperationException.
        WRAPPER_TYPES = Collections.unmodifiableSet(types);
    }

    private TypeUtil() {
    }
}
