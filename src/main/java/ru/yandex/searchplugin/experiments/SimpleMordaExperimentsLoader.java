/*
 * Stores a UnitedConfigUpdater and an Optional from the constructor as public final fields and has
 * no behaviour of its own.
 */
package ru.yandex.searchplugin.experiments;

import com.yandex.experiments.FutureVersionConfigReporter;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.settings.config.UnitedConfigUpdater;

public final class SimpleMordaExperimentsLoader {

    /**
     * This is a raw Optional, so the type it holds is not checked at compile time.
     */
    public final Optional futureVersionConfigUpdater;
    public final UnitedConfigUpdater configUpdater;

    public SimpleMordaExperimentsLoader(UnitedConfigUpdater unitedConfigUpdater, Optional optional, FutureVersionConfigReporter futureVersionConfigReporter) {
        this.configUpdater = unitedConfigUpdater;
        this.futureVersionConfigUpdater = optional;
    }
}
