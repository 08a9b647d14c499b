/*
 * Stateless RestrictedDependencyKind variant, used via the one shared INSTANCE.
 */
package com.yandex.quark.setup;

public final class RestrictedDependencyKind$Default implements RestrictedDependencyKind {
    public static final RestrictedDependencyKind$Default INSTANCE = new RestrictedDependencyKind$Default();
}
