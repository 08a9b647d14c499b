/*
 * Variant of DependencyKind carrying a caller-supplied NativeLibrary$Base as its dependency.
 */
package com.yandex.quark.setup;

public final class DependencyKind$Custom implements DependencyKind {

    public final NativeLibrary$Base dependency;

    public DependencyKind$Custom(NativeLibrary$Base dependency) {
        this.dependency = dependency;
    }
}
