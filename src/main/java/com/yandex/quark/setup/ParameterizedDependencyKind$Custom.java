/*
 * Carries one AliceQuarkInitializerPermissionRequester as a ParameterizedDependencyKind variant.
 */
package com.yandex.quark.setup;

import com.yandex.alice.quark.impl.AliceQuarkInitializerPermissionRequester;

public final class ParameterizedDependencyKind$Custom implements ParameterizedDependencyKind {

    /**
     * Assigned once by the constructor and never replaced; a null argument is stored as given.
     */
    public final AliceQuarkInitializerPermissionRequester dependency;

    public ParameterizedDependencyKind$Custom(AliceQuarkInitializerPermissionRequester dependency) {
        this.dependency = dependency;
    }
}
