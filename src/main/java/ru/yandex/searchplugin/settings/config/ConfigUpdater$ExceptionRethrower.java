/*
 * Declares a hook that is handed a Throwable through rethrowMaybe, and shares two constant
 * implementations built from one lambda class with different integer arguments.
 */
package ru.yandex.searchplugin.settings.config;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

public interface ConfigUpdater$ExceptionRethrower
{
    public static final MordaConfigModule$$ExternalSyntheticLambda3 NO_RETHROW = new MordaConfigModule$$ExternalSyntheticLambda3(14);
    public static final MordaConfigModule$$ExternalSyntheticLambda3 INTERRUPTED_EXCEPTION_RETHROWER = new MordaConfigModule$$ExternalSyntheticLambda3(15);

    void rethrowMaybe(Throwable th);
}
