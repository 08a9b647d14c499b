/*
 * ParameterizedDependencyKind variant that holds an AliceQuarkInitializer$createQuarkInitializer$2
 * value, supplied at construction, as its final dependency field.
 */
package com.yandex.quark.setup;

import com.yandex.alice.quark.impl.AliceQuarkInitializer$createQuarkInitializer$2;

public final class ParameterizedDependencyKind$Custom implements ParameterizedDependencyKind {

    public final AliceQuarkInitializer$createQuarkInitializer$2 dependency;

    public ParameterizedDependencyKind$Custom(AliceQuarkInitializer$createQuarkInitializer$2 dependency) {
        this.dependency = dependency;
    }
}
