/*
 * Argument-free ParameterizedDependencyKind variant used through its single shared INSTANCE.
 */
package com.yandex.quark.setup;

public final class ParameterizedDependencyKind$None implements ParameterizedDependencyKind {
    public static final ParameterizedDependencyKind$None INSTANCE = new ParameterizedDependencyKind$None();
}
