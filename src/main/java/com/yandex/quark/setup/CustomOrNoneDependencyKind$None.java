/*
 * Holds one shared INSTANCE; the class has no state, so every use can share it.
 */
package com.yandex.quark.setup;

public final class CustomOrNoneDependencyKind$None {
    public static final CustomOrNoneDependencyKind$None INSTANCE = new CustomOrNoneDependencyKind$None();
}
