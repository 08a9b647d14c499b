/*
 * Immutable pairing of a parsed config with a version string; both final fields are set only by
 * the constructor.
 */
package com.yandex.experiments;

/**
 * A downloaded experiments config with appConfigVersion.
 */
public final class ExperimentsLoadResult$FutureConfig {
    public final ExperimentsConfig parser;
    public final String appConfigVersion;

    public ExperimentsLoadResult$FutureConfig(ExperimentsConfig parser, String appConfigVersion) {
        this.parser = parser;
        this.appConfigVersion = appConfigVersion;
    }
}
