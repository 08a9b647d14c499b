/*
 * Immutable set of options for a config update: async or not, forced or not, a wait time with its
 * unit, and the rethrower for caught exceptions. The three presets are built once in the static
 * initializer.
 */
package ru.yandex.searchplugin.settings.config;

import java.util.concurrent.TimeUnit;

public final class ConfigUpdater$UpdateStrategy {
    public static final ConfigUpdater$UpdateStrategy ASYNC;
    public static final ConfigUpdater$UpdateStrategy FORCE_ASYNC;
    public static final ConfigUpdater$UpdateStrategy SYNC;
    public final boolean mAsync;
    public final boolean mForced;
    public final ConfigUpdater$ExceptionRethrower mRethrower;
    public final long mWaitTime;
    public final TimeUnit mWaitTimeUnit;

    static {
        ConfigUpdater$UpdateStrategy updateStrategy = new ConfigUpdater$UpdateStrategy(true, false, -1L, TimeUnit.MILLISECONDS, ConfigUpdater$ExceptionRethrower.NO_RETHROW);
        ASYNC = updateStrategy;
        FORCE_ASYNC = new ConfigUpdater$UpdateStrategy(true, true, -1L, TimeUnit.MILLISECONDS, ConfigUpdater$ExceptionRethrower.NO_RETHROW);
        // SYNC is the only preset with a positive wait (10 seconds) and with
        // INTERRUPTED_EXCEPTION_RETHROWER. Both async presets use -1 milliseconds and NO_RETHROW,
        // and differ only in mForced.
        SYNC = new ConfigUpdater$UpdateStrategy(false, false, 10L, TimeUnit.SECONDS, ConfigUpdater$ExceptionRethrower.INTERRUPTED_EXCEPTION_RETHROWER);
    }

    public ConfigUpdater$UpdateStrategy(boolean async, boolean forced, long waitTime, TimeUnit timeUnit, ConfigUpdater$ExceptionRethrower exceptionRethrower) {
        this.mAsync = async;
        this.mForced = forced;
        this.mWaitTime = waitTime;
        this.mWaitTimeUnit = timeUnit;
        this.mRethrower = exceptionRethrower;
    }
}
