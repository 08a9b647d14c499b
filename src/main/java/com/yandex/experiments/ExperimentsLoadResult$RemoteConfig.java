/*
 * Immutable result pairing a parsed config with a boolean flag; both final fields are fixed when
 * the constructor runs and cannot be reassigned.
 */
package com.yandex.experiments;

/**
 * A downloaded experiments config with futureVersionAvailable.
 */
public final class ExperimentsLoadResult$RemoteConfig {
    public final ExperimentsConfig parser;
    public final boolean futureVersionAvailable;

    public ExperimentsLoadResult$RemoteConfig(ExperimentsConfig parser, boolean futureVersionAvailable) {
        this.parser = parser;
        this.futureVersionAvailable = futureVersionAvailable;
    }
}
