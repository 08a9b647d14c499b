package yads;

import ru.yandex.searchplugin.settings.config.ConfigUpdater$UpdateStrategy;

/**
 * How one config update runs (ExperimentsLoader's request; the config updater reads it from an
 * UpdateRequest): the strategy, and for an unforced strategy the time in ms after the last fetch
 * at which the stored config counts as old and is fetched again.
 */
public final class UpdateParams {
    public final ConfigUpdater$UpdateStrategy strategy;
    public final long obsolescenceMs;

    public UpdateParams(ConfigUpdater$UpdateStrategy strategy, long obsolescenceMs) {
        this.strategy = strategy;
        this.obsolescenceMs = obsolescenceMs;
    }
}
