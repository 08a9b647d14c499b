/*
 * Stateless DependencyKind variant exposed through one shared INSTANCE with no data.
 */
package com.yandex.quark.setup;

public final class DependencyKind$Default implements DependencyKind {
    public static final DependencyKind$Default INSTANCE = new DependencyKind$Default();
}
