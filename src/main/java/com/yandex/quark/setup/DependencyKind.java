/*
 * Methodless marker interface, implemented here by DependencyKind$Custom and
 * DependencyKind$Default.
 */
package com.yandex.quark.setup;

public interface DependencyKind {
}
