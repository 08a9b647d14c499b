/*
 * Marker interface, implemented here by Custom, Default and None variants.
 */
package com.yandex.quark.setup;

public interface ParameterizedDependencyKind {
}
