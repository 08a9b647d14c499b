/*
 * RestrictedDependencyKind variant whose dependency is a SpotterActivationWord$Russian$Alice value
 * passed in and kept unchanged.
 */
package com.yandex.quark.setup;

import com.yandex.quark.spotter.SpotterActivationWord$Russian$Alice;

public final class RestrictedDependencyKind$Custom implements RestrictedDependencyKind {

    public final SpotterActivationWord$Russian$Alice dependency;

    public RestrictedDependencyKind$Custom(SpotterActivationWord$Russian$Alice dependency) {
        this.dependency = dependency;
    }
}
