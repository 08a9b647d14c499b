/*
 * Marker interface; the shown variants are Custom, holding a dependency, and Default.
 */
package com.yandex.quark.setup;

public interface RestrictedDependencyKind {
}
